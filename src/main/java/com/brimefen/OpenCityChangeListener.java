package com.brimefen;

import android.content.Intent;
import android.view.View;

/**
 * Opens the city picker; the page shows the new city when it comes back (onResume).
 */
class OpenCityChangeListener implements View.OnClickListener {
	final HomePage page;

	OpenCityChangeListener(HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// This is started without asking for a result, so the picker hands nothing back directly.
		page.startActivity(new Intent(page, Citychange.class));
	}
}
