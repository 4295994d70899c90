package com.brimefen;

import android.content.DialogInterface;

/** Cancelling the loading dialog of the dashboard's transit details screen closes the screen. */
class DashboardCancelListener implements DialogInterface.OnCancelListener {
	final Public_Transit_Details_DashBoard page;

	DashboardCancelListener(Public_Transit_Details_DashBoard page) {
		this.page = page;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The screen closes rather than staying open without the departures it was loading.
		page.finish();
	}
}
