package com.brimefen;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches one search row's child views and the adapter they belong to.
 */
class SearchResultHolder {
    TextView nameView;
    TextView addressView;
    TextView distanceView;

    Button addButton;

    ImageButton deleteButton;

    final SearchResultAdapter adapter;
    SearchResultHolder(SearchResultAdapter adapter){
        this.adapter =  adapter;
    }
}
