/*
 * Home page click handler that starts the CityGuide activity with no extras; the home page stays
 * open beneath it.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

/**
 * Opens the city guide tiles.
 */
class OpenCityGuideListener implements View.OnClickListener {
	final HomePage page;

	OpenCityGuideListener(HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.startActivity(new Intent(page, CityGuide.class));
	}
}
