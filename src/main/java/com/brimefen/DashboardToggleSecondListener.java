package com.brimefen;

import android.view.View;

/** Opens or closes the "when" section of the dashboard's transit details screen. */
class DashboardToggleSecondListener implements View.OnClickListener {
	final Public_Transit_Details_DashBoard page;

	DashboardToggleSecondListener(Public_Transit_Details_DashBoard page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The flag and the section's visibility must flip together, or the next tap seems to do
		// nothing.
		page.whenShown = !page.whenShown;
		page.setViewVisible(page.whenHideLayout, page.whenShown);
	}
}
