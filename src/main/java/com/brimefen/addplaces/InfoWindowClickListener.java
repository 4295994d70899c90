/*
 * Shows a short toast with a map marker's title and snippet, joined by a space, when its info
 * window is tapped on the AddMyPlace map.
 */
package com.brimefen.addplaces;

import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

    final AddMyPlace place;

    InfoWindowClickListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(place.getBaseContext(),
                marker.getTitle() + " " + marker.getSnippet(),
                Toast.LENGTH_SHORT).show();
    }

}
