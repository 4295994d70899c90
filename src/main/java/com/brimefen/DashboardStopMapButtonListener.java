package com.brimefen;

import android.view.View;

/** A tap on the open "where" section does what the map button does. */
class DashboardStopMapButtonListener implements View.OnClickListener {
	final Public_Transit_Details_DashBoard page;

	DashboardStopMapButtonListener(Public_Transit_Details_DashBoard page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// This reuses the map button's listener, so both taps open the same map screen.
		page.mapButton.performClick();
	}
}
