/*
 * Logs each marker tap on the AddMyPlace map for debugging.
 */
package com.brimefen.addplaces;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixrelor.utility.AppUtils;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    final AddMyPlace place;

    MarkerClickListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        AppUtils.logDebug("clicked on marker :" + marker);
        // Returning false keeps the map's default behaviour of centring on the marker and opening
        // its info window.
        return false;
    }

}
