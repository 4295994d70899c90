package com.brimefen;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches one search row's child views; the field named page holds the adapter.
 */
class SearchResultHolder {
    TextView nameView;
    TextView addressView;
    TextView distanceView;

    Button addButton;

    ImageButton deleteButton;

    final SearchResultAdapter page;
    SearchResultHolder(SearchResultAdapter page){
        this.page =  page;
    }
}
