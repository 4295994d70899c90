/*
 * Returns from the trip's place list to CityGuide, clearing activities above an existing CityGuide
 * instance, and finishes this screen.
 */
package com.evvira.trips;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class AddTripPlacesHomeListener implements View.OnClickListener{

	final AddTripPlaces places;
	
	AddTripPlacesHomeListener( AddTripPlaces places ) {
		this.places= places;
	}

	public void onClick(View v) {
		Intent intent = new Intent(places, CityGuide.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		places.startActivity(intent);
		places.finish();
	}

}
