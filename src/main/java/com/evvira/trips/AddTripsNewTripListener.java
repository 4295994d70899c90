/*
 * Opens AddNewTrip and forwards, as extras, the place details and flags that the trips screen
 * holds.
 */
package com.evvira.trips;

import android.content.Intent;
import android.view.View;

class AddTripsNewTripListener implements View.OnClickListener {

    final AddTrips trips;

    AddTripsNewTripListener(AddTrips trips) {
        this.trips = trips;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(trips, AddNewTrip.class);
        // The extra keys must match the ones AddNewTrip reads; the values are passed through from
        // AddTrips unchanged.
        intent.putExtra("getBackToList", trips.backToList);
        intent.putExtra("name", trips.placeName);
        intent.putExtra("address", trips.address);
        intent.putExtra("latitude", trips.latitude);
        intent.putExtra("longitude", trips.longitude);
        intent.putExtra("s_pkid", trips.pkid);
        intent.putExtra("table", trips.table);
        intent.putExtra("serviceCallFlag", trips.serviceCallFlag);
        trips.startActivity(intent);
    }
}
