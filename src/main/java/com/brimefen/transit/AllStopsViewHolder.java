/*
 * Holds a route row's button and name view so that recycled rows skip repeated view lookups.
 */
package com.brimefen.transit;

import android.widget.Button;
import android.widget.TextView;

class AllStopsViewHolder {
    final AllStopsAdapter adapter;
    TextView routeNameView;
    Button routeButton;

    AllStopsViewHolder(AllStopsAdapter allStopsAdapter) {
        adapter = allStopsAdapter;
    }


}
