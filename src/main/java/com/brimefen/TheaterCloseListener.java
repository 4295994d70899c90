/*
 * Closes the theater details page by finishing its activity on click.
 */
package com.brimefen;

import android.view.View;

class TheaterCloseListener implements View.OnClickListener {
	final TheaterDetailsPage page;

	TheaterCloseListener(TheaterDetailsPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.finish();
	}
}
