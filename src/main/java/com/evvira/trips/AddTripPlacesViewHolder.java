/*
 * Holds one row's views so a recycled row can be bound again without repeating the findViewById
 * lookups.
 */
package com.evvira.trips;

import android.widget.ImageButton;
import android.widget.TextView;

class AddTripPlacesViewHolder {
	TextView name;
	TextView date;

	TextView distance;

	ImageButton deleteButton;
	final AddTripPlacesAdapter adapter;

	AddTripPlacesViewHolder( AddTripPlacesAdapter adapter ) {
		this.adapter = adapter;
	}
}
