/*
 * Home page click handler that starts the DashboardActivity from the dashboard package with no
 * extras; the home page stays open beneath it.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.evvira.dashboard.DashboardActivity;

/**
 * Opens the dashboard.
 */
class OpenDashboardListener implements View.OnClickListener {
	final HomePage page;

	OpenDashboardListener(HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.startActivity(new Intent(page, DashboardActivity.class));
	}
}
