/*
 * Checks the trip name typed on AddNewTrip. When it is not blank, starts AddTrips with that name
 * plus the place details AddNewTrip was launched with, then closes AddNewTrip.
 */
package com.evvira.trips;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brimefen.R;

class AddNewTripButtonListener implements View.OnClickListener{

	final AddNewTrip trip;
	
	AddNewTripButtonListener( AddNewTrip trip ) {
		this.trip =trip;
	}
	public void onClick(View v) {
		EditText et = (EditText) trip.findViewById(R.id.keyword);

		// The trimmed length ignores leading and trailing whitespace, so a name made only of
		// spaces is refused like an empty one.
		if (TextUtils.getTrimmedLength(et.getText()) == 0) {

			Toast.makeText(trip.getApplicationContext(),
					"Please enter a Trip name", Toast.LENGTH_SHORT).show();

		}

		else {

			Intent i = new Intent(trip, AddTrips.class);

			i.putExtra("TripName", et.getText().toString());

			// When this is true, AddTrips finishes itself right after saving the trip.
			i.putExtra("tripAdded_GoBackToList", trip.tripAddedGoBackToList);

			// Place details are copied unchanged from AddNewTrip's own intent. AddTrips inserts a
			// place into the new trip only when "name" is non-null.
			i.putExtra("name", trip.getIntent().getStringExtra("name"));
			i.putExtra("address", trip.getIntent().getStringExtra("address"));
			i.putExtra("latitude",trip.getIntent().getStringExtra("latitude"));
			i.putExtra("longitude", trip.getIntent().getStringExtra("longitude"));
			i.putExtra("s_pkid", trip.getIntent().getStringExtra("s_pkid"));
			i.putExtra("city", trip.getIntent().getStringExtra("city"));
			i.putExtra("state", trip.getIntent().getStringExtra("state"));
			i.putExtra("zip", trip.getIntent().getStringExtra("zip"));
			i.putExtra("phone", trip.getIntent().getStringExtra("phone"));
			i.putExtra("table", trip.getIntent().getStringExtra("table"));
			i.putExtra("serviceCallFlag", trip.getIntent().getStringExtra("serviceCallFlag"));

			
			
			trip.startActivity(i);
			// Finishing keeps AddNewTrip off the back stack once the trip has been passed on.
			trip.finish();

		}
	}
	
}
