/*
 * Closes the airport sub-listing screen by finishing its activity when the bound view is clicked.
 */
package com.brimefen;

import android.view.View;

class AirportCloseListener implements View.OnClickListener {
	final SubListingPageAirport activity;

	AirportCloseListener(SubListingPageAirport activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
