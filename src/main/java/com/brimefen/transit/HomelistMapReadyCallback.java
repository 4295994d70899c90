/*
 * Once Google Maps delivers the map, stores it on the homelist screen and asks that screen to add
 * its markers, skipping that step when the map is null.
 */
package com.brimefen.transit;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class HomelistMapReadyCallback implements OnMapReadyCallback {
    final StopDetail_homelist_transit homelist;

    HomelistMapReadyCallback(StopDetail_homelist_transit h) {
        this.homelist = h;
    }

    public void onMapReady(GoogleMap googleMap) {
        this.homelist.map = googleMap;
    	if((homelist.map!= null)){
    		homelist.addMarkers();
    	}
    }
}
