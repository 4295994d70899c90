/*
 * Enters edit mode, the mirror of the done listener: mode 0 makes TripsAdapter show the delete
 * button on every row.
 */
package com.evvira.trips;

import android.view.View;

import com.brimefen.R;

class AddTripsEditListener implements View.OnClickListener {

    final AddTrips trips;

    AddTripsEditListener(AddTrips trips) {
        this.trips = trips;
    }

    @Override
    public void onClick(View v) {
        trips.mode = 0;
        if (trips.trips == null || trips.trips.size() == 0) {
            trips.loadTrips();
        } else {
            trips.showTrips(trips.trips);
        }
        // Done becomes the only visible toggle, so the user can leave edit mode again.
        trips.findViewById(R.id.edit).setVisibility(View.INVISIBLE);
        trips.findViewById(R.id.done).setVisibility(View.VISIBLE);

    }
}
