/*
 * Returns from the trips screen to the CityGuide screen.
 */
package com.evvira.trips;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class AddTripsHomeListener implements View.OnClickListener {

    final AddTrips trips;

    AddTripsHomeListener(AddTrips trips) {
        this.trips = trips;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(trips, CityGuide.class);
        // CLEAR_TOP brings an existing CityGuide in the task forward and drops the activities
        // above it; finish() then closes this screen as well.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        trips.startActivity(i);
        trips.finish();
    }
}
