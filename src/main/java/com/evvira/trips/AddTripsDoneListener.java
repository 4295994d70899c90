/*
 * Leaves edit mode: mode 1 makes TripsAdapter hide each row's delete button, then the list is
 * redrawn and the edit and done buttons swap.
 */
package com.evvira.trips;

import android.view.View;

import com.brimefen.R;

class AddTripsDoneListener implements View.OnClickListener {

    final AddTrips trips;

    AddTripsDoneListener(AddTrips trips) {
        this.trips = trips;
    }

    @Override
    public void onClick(View v) {
        trips.mode = 1;
        // A missing or empty cached list is fetched again through loadTrips; otherwise the cached
        // list is redrawn so rows pick up the new mode.
        if (trips.trips == null || trips.trips.size() == 0) {
            trips.loadTrips();
        } else {
            trips.showTrips(trips.trips);
        }
        trips.findViewById(R.id.edit).setVisibility(View.VISIBLE);
        trips.findViewById(R.id.done).setVisibility(View.INVISIBLE);
    }
}
