/*
 * Asks the dashboard activity to show its access-code dialog when clicked.
 */
package com.evvira.dashboard;

import android.view.View;

class DashboardActionOneListener implements View.OnClickListener {

	final DashboardActivity activity;

	DashboardActionOneListener(DashboardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAccessCodeDialog();

	}

}
