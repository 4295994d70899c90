/*
 * Leaves edit mode. Sets mode 1 so rows hide their delete buttons, shows the places list again (or
 * reloads it when it is null or empty), and swaps the edit and done buttons back.
 */
package com.evvira.trips;

import android.view.View;

import com.brimefen.R;

class AddTripPlacesDoneListener implements View.OnClickListener{

	final AddTripPlaces places;
	
	AddTripPlacesDoneListener( AddTripPlaces places ) {
		this.places = places;
	}

	public void onClick(View v) {
		places.mode = 1;
    	if(places.places != null) {
    		if(places.places.size() != 0) {
    			places.showPlaces(places.places);
    		}else {
    			places.loadPlaces(AddTripPlaces.tripId);
    		}
    	}else {
    		places.loadPlaces(AddTripPlaces.tripId);
    	}
    	places.findViewById(R.id.edit).setVisibility(View.VISIBLE);
    	places.findViewById(R.id.done).setVisibility(View.INVISIBLE);
	}

}
