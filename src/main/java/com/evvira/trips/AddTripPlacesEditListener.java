/*
 * Enters edit mode. Sets mode 0 so rows show delete buttons, shows the places list again (or
 * reloads it when it is null or empty), then hides the edit button and shows done.
 */
package com.evvira.trips;

import android.view.View;

import com.brimefen.R;

class AddTripPlacesEditListener implements View.OnClickListener {

	final AddTripPlaces places;
	
	AddTripPlacesEditListener( AddTripPlaces places ) {
		this.places = places;
	}

	public void onClick(View v) {
		places.mode = 0;
		if (places.places != null) {
			if (places.places.size() != 0) {
				places.showPlaces(places.places);
			} else {
				places.loadPlaces(AddTripPlaces.tripId);
			}
		} else {
			places.loadPlaces(AddTripPlaces.tripId);
		}

		places.findViewById(R.id.edit).setVisibility(View.INVISIBLE);
		places.findViewById(R.id.done).setVisibility(View.VISIBLE);
	}

}
