/*
 * Caches one favorite row's name, address and distance labels and its delete button, with the
 * adapter that built it.
 */
package com.brimefen.favorites;

import android.widget.ImageButton;
import android.widget.TextView;

class FavoriteRowHolder
{
    final FavoriteAdapter adapter;

    TextView nameText;
    TextView addressText;
    TextView distanceText;

    ImageButton deleteButton;

    FavoriteRowHolder(FavoriteAdapter adapter)
    {
        this.adapter = adapter;
    }
}//Holder
