/*
 * Receives the asynchronously loaded map, stores it on the owning screen, and runs that screen's
 * setup only when a non-null map arrived.
 */
package com.sydalio;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {
    final SingleMapActivity activity;

    MapReadyCallback(SingleMapActivity singleMapActivity) {
        activity = singleMapActivity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.map = googleMap;
        if (activity.map != null) {

            activity.setupMap();
        }
    }
}
