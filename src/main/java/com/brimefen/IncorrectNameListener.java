/*
 * Click handler that passes the reason "Incorrect Name" to the details page's callNah.
 */
package com.brimefen;

import android.view.View;

class IncorrectNameListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	IncorrectNameListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.callNah("Incorrect Name");
	}
}
