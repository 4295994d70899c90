package com.brimefen;

import android.content.Intent;
import android.view.View;

/** Alert button of the dashboard's transit details screen: opens the route alerts. */
class DashboardOpenRouteListener implements View.OnClickListener {
	final Public_Transit_Details_DashBoard page;

	DashboardOpenRouteListener(Public_Transit_Details_DashBoard page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// No extras go with the intent, so nothing about this stop is passed to the route screen.
		page.startActivity(new Intent(page, Public_Transit_Route.class));
	}
}
