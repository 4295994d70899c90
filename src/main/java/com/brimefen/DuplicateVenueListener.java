/*
 * Click handler that reports the shown venue to the details page's callNah as a duplicate.
 */
package com.brimefen;

import android.view.View;

class DuplicateVenueListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	DuplicateVenueListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.callNah("Venue is a duplicate");
	}
}
