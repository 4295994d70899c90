/*
 * Holds the views of one favourite row (name, address, distance, photo and delete button) together
 * with the adapter it belongs to.
 */
package com.evvira.Me;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class FavouriteViewHolder {
    final FavouriteAdapter adapter;
    TextView nameView;
    TextView addressView;
    TextView distanceView;
    ImageView photoView;
    ImageButton deleteButton;

    FavouriteViewHolder(FavouriteAdapter adapter) {
        this.adapter = adapter;
    }
}
