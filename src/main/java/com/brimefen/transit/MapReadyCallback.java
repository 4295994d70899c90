/*
 * Receives the ready map and stores it in the StopDetail activity's map field. Only after that,
 * and only for a non-null map, does it ask the activity to add its markers.
 */
package com.brimefen.transit;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {
    final StopDetail activity;

    MapReadyCallback(StopDetail stopDetail) {
        activity = stopDetail;
    }

    @Override
    public void onMapReady(GoogleMap map) {

        activity.map = map;

        if (activity.map != null) {
            activity.addMarkers();
        }


    }
}
