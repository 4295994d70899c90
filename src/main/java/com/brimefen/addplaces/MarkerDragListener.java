/*
 * Copies a dragged marker's final position into AddMyPlace as the place's coordinates, so a later
 * save uses the dropped point.
 */
package com.brimefen.addplaces;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerDragListener implements GoogleMap.OnMarkerDragListener {

    final AddMyPlace place;

    MarkerDragListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Appending an empty string turns the double into its decimal text, matching the string
        // form the geocode results use.
        place.coords[0] = marker.getPosition().latitude + "";
        place.coords[1] = marker.getPosition().longitude + "";
        place.latitude = place.coords[0];
        place.longitude = place.coords[1];
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

}
