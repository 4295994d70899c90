/*
 * Keeps the views of one traffic row: the camera WebView, the text views and the clickable
 * right-hand layout, so recycled rows skip findViewById.
 */
package com.evvira.dashboard;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TrafficViewHolder {
    final TrafficAdapter adapter;
    WebView camera ;
    TextView distance;
    TextView name;
    RelativeLayout rightLayout;
TextView description;

    TrafficViewHolder(TrafficAdapter trafficAdapter) {
        adapter = trafficAdapter;
    }
}
