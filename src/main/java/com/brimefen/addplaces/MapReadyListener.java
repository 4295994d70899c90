/*
 * Stores the map on AddMyPlace once it is ready and draws the markers when a map is present.
 */
package com.brimefen.addplaces;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyListener implements OnMapReadyCallback {

    final AddMyPlace place;

    MapReadyListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        place.map = googleMap;
        if (place.map != null) {
            place.showMapMarkers();
        }
    }

}
