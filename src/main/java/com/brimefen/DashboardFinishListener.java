package com.brimefen;

import android.view.View;

/** Back button of the dashboard's transit details screen: closes it. */
class DashboardFinishListener implements View.OnClickListener {
	final Public_Transit_Details_DashBoard page;

	DashboardFinishListener(Public_Transit_Details_DashBoard page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// This has the same effect as the system back key.
		page.finish();
	}
}
