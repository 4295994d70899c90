/*
 * On a map-button click, shows a toast when listDetails.trips is null or empty, or when hasVenues
 * is false. Otherwise it passes the trips to a new ListingState through setNearbyVenues.
 */
package com.meldeno.list;

import android.view.View;
import android.widget.Toast;

import com.brimefen.ListingState;

class MapClickListener implements View.OnClickListener {

    final List_details listDetails;

    MapClickListener(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void onClick(View v) {

        if (listDetails.trips != null) {
            // A trip with no venues still has one header-only row, so size alone cannot tell;
            // hasVenues covers that case.
            if (listDetails.trips.size() == 0 || !listDetails.hasVenues) {
                Toast.makeText(listDetails.getApplicationContext(), "You haven't added any places yet to see on the map", Toast.LENGTH_SHORT).show();
            } else {
                ListingState listingState = new ListingState();
                listingState.setNearbyVenues(listDetails.trips);
            }

        } else {
            Toast.makeText(listDetails.getApplicationContext(), "You haven't added any places yet to see on the map", Toast.LENGTH_SHORT).show();
        }

    }
}
