/*
 * Holds the four text views of a location row; they are filled once on inflation and reused by
 * LocationAdapter.
 */
package com.brimefen.timesdeals;

import android.widget.TextView;

class LocationViewHolder {
    final LocationAdapter adapter;

    LocationViewHolder(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    TextView addressView;
    TextView timingView;
    TextView phoneView;
    TextView emailView;
}
