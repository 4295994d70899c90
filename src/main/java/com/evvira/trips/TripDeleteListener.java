/*
 * Delete button on a trip row: it removes the trip whose tripid is at the captured position, then
 * reloads the list on the trips screen.
 */
package com.evvira.trips;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class TripDeleteListener implements View.OnClickListener {

    final TripsAdapter adapter;

    private int position;

    private ArrayList trips;

    TripDeleteListener(TripsAdapter adapter, int position, ArrayList trips) {
        this.adapter = adapter;
        this.position = position;
        this.trips = trips;
    }

    @Override
    public void onClick(View v) {
        String trip_id;

        adapter.trips.dbAdapter.openDatabase();
        // tripid is stored as a String and parsed to a long; a non-numeric value throws
        // NumberFormatException.
        trip_id = (String) ((HashMap) trips.get(position)).get("tripid");
        adapter.trips.dbAdapter.deleteTrip(Long.parseLong(trip_id));
        adapter.trips.dbAdapter.close();

        // The adapter's list is not changed here, so the reload is what removes the row from the
        // screen.
        adapter.trips.loadTrips();
    }
}
