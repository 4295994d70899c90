package com.brimefen;

import android.view.View;

/** Opens or closes the "where" section of the dashboard's transit details screen. */
class DashboardToggleFirstListener implements View.OnClickListener {
	final Public_Transit_Details_DashBoard page;

	DashboardToggleFirstListener(Public_Transit_Details_DashBoard page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The flag and the section's visibility must flip together, or the next tap seems to do
		// nothing.
		page.whereShown = !page.whereShown;
		page.setViewVisible(page.whereHideLayout, page.whereShown);
	}
}
