/*
 * Deletes one place from the trip using the pkid stored in its row map, then reloads the trip so
 * the list is rebuilt from the database.
 */
package com.evvira.trips;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class AddTripPlacesDeleteListener implements View.OnClickListener {

	final AddTripPlacesAdapter adapter;
	private int position;
	private ArrayList items;

	AddTripPlacesDeleteListener( AddTripPlacesAdapter adapter, int position, ArrayList items) {
		this.adapter = adapter;
		this.position = position;
		this.items = items;
	}

	public void onClick(View v) {
		String placeId = (String) ((HashMap) this.items.get(this.position)).get("pkid");
		adapter.places.dbAdapter.openDatabase();
		// pkid must be a numeric string; Long.parseLong throws NumberFormatException otherwise,
		// including on null.
		adapter.places.dbAdapter.deleteTripPlace(Long.parseLong(placeId));
		adapter.places.dbAdapter.close();
		// The reload uses the static tripId, which is the trip the screen currently shows.
		adapter.places.loadPlaces(AddTripPlaces.tripId);
	}

}
