/*
 * Caches a nearby-stop row's name and distance views and six route buttons, of which
 * NearByStopAdapter.getView shows at most the first three.
 */
package com.brimefen.transit;

import android.widget.Button;
import android.widget.TextView;

class NearByStopViewHolder {
    final NearByStopAdapter adapter;
    TextView stopNameView;
    TextView distanceView;
    Button routeButton1;
    Button routeButton2;
    Button routeButton3;
    Button routeButton4;
    Button routeButton5;
    Button routeButton6;

    NearByStopViewHolder(NearByStopAdapter nearByStopAdapter) {
        adapter = nearByStopAdapter;
    }
}
