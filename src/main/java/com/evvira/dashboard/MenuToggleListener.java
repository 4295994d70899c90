/*
 * Shows the dashboard's menu panel when it is hidden and hides it when it is shown.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Opens or closes the dashboard's menu.
 */
class MenuToggleListener implements View.OnClickListener {
	final DashboardActivity activity;

	MenuToggleListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// INVISIBLE counts as hidden and becomes VISIBLE; hiding uses GONE, so the panel then
		// takes no layout space.
		activity.menuPanel.setVisibility(activity.menuPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
