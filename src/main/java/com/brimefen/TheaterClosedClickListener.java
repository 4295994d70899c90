/*
 * On click, has the theater details page call callNah with the message "Venue is Closed".
 */
package com.brimefen;

import android.view.View;

class TheaterClosedClickListener implements View.OnClickListener {
	final TheaterDetailsPage page;

	TheaterClosedClickListener(TheaterDetailsPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.callNah("Venue is Closed");
	}
}
