/*
 * Asks the dashboard activity to show its promo dialog when clicked.
 */
package com.evvira.dashboard;

import android.view.View;

class DashboardActionTwoListener implements View.OnClickListener {

	final DashboardActivity activity;

	DashboardActionTwoListener(DashboardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPromoDialog();

	}

}
