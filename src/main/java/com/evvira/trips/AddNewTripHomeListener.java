/*
 * Sends the user from AddNewTrip back to CityGuide, clearing any activities above an existing
 * CityGuide instance, and finishes AddNewTrip.
 */
package com.evvira.trips;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class AddNewTripHomeListener implements View.OnClickListener{

	final AddNewTrip trip;
	
	AddNewTripHomeListener( AddNewTrip trip ) {
		this.trip = trip;
	}
	 public void onClick(View v) {
		 Intent intent = new Intent(trip, CityGuide.class);
		 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 trip.startActivity(intent);
		 trip.finish();
	}
	
}
