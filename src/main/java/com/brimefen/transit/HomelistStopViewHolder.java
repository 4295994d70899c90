/*
 * Holds one reused row's button and label, so getView skips repeated findViewById lookups.
 */
package com.brimefen.transit;

import android.widget.Button;
import android.widget.TextView;

class HomelistStopViewHolder {
    final HomelistStopAdapter adapter;
    Button stopButton;
    TextView nameView;

    HomelistStopViewHolder(HomelistStopAdapter a) {
        this.adapter = a;
    }
}
