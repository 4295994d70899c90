/*
 * Caches a recycled route row's colour button and name label, found once when the row is inflated.
 */
package com.brimefen.transit;

import android.widget.Button;
import android.widget.TextView;

class RouteViewHolder {
    final StopDetailRouteAdapter adapter;
    Button colorButton;
    TextView nameView;

    RouteViewHolder(StopDetailRouteAdapter a) {
        this.adapter = a;
    }
}
