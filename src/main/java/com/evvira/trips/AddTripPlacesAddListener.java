/*
 * Opens SearchByName to add places to the current trip. It first records the static trip id as the
 * application's label and marks the application active, then passes the trip name and a
 * from_add_trip flag.
 */
package com.evvira.trips;

import android.content.Intent;
import android.view.View;

import com.brimefen.MyConstant;
import com.brimefen.SearchByName;

class AddTripPlacesAddListener implements View.OnClickListener{

	final AddTripPlaces places;
	
	AddTripPlacesAddListener( AddTripPlaces places ) {
		this.places= places;
	}

	public void onClick(View v) {
		Intent intent = new Intent(places, SearchByName.class);
		System.out.println("SubTripName"+places.tripName);
		((MyConstant)places.getApplicationContext()).setLabel(AddTripPlaces.tripId);
		((MyConstant)places.getApplicationContext()).setActive(true);
		intent.putExtra("SubTripName", places.tripName);
		intent.putExtra("from_add_trip", true);
		
		places.startActivity(intent);
	}

}
