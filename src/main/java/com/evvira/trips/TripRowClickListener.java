package com.evvira.trips;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles a tap on a trip row; what happens depends on how the screen was opened.
 */
class TripRowClickListener implements View.OnClickListener {

    final TripsAdapter adapter;

    private int position;

    private ArrayList trips;

    TripRowClickListener(TripsAdapter adapter, int position, ArrayList trips) {
        this.adapter = adapter;
        this.position = position;
        this.trips = trips;
    }

    @Override
    public void onClick(View v) {

        /** 
         * Operation to be performed while
         * entering the place via trip
         * listing page(getbackto true case) is as follows
         * 1)store the particular place in sqlite db(with trip)
         * 2)on success display a toast and close this page
         */

        /**
         * operation to be performed while
         * entering the place via trip listing
         * page(getbackto false case) is as
         * follows
         * 1)open the trip place
         * listing page of the corresponding trip
         */
        if (adapter.trips.backToList) {
            Log.v("if","yes");
            long rowId;

            adapter.trips.dbAdapter.openDatabase();
            // The place fields come from the activity; the trip id is parsed from the row's
            // "tripid" value.
            rowId = adapter.trips.dbAdapter.insertTripPlace(adapter.trips.placeName,
                                                       adapter.trips.address,
                                                       adapter.trips.latitude,
                                                       adapter.trips.longitude,
                                                       adapter.trips.pkid,
                                                       Integer.parseInt(String.valueOf(((HashMap) trips.get(position)).get("tripid"))),
                                                       adapter.trips.table,
                                                       adapter.trips.serviceCallFlag,
                                                       adapter.trips.city,
                                                       adapter.trips.state,
                                                       adapter.trips.zip,
                                                       adapter.trips.phone,
                                                       adapter.trips.tripSource,
                                                       adapter.trips.source);
            adapter.trips.dbAdapter.close();

            // insertTripPlace gives -1 when it fails; then no toast is shown and the screen stays open.
            if (rowId != -1) {
                Toast.makeText(adapter.trips.getApplicationContext(),
                               "Successfully added to the trip",
                               Toast.LENGTH_SHORT).show();

                // Closes the picker once the place has been added.
                adapter.trips.finish();


            }

        } else {
            Log.v("else","yes");
            Intent trips_intent = new Intent(adapter.trips, AddTripPlaces.class);
            // Opens the places of the chosen trip, passing its id and name as strings.
            trips_intent.putExtra("tripId", (String) ((HashMap) trips.get(position)).get("tripid"));
            trips_intent.putExtra("TripName", (String) ((HashMap) trips.get(position)).get("name"));
            adapter.trips.startActivity(trips_intent);
        }
    }
}
