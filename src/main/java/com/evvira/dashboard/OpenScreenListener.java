package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Opens a widget screen from the dashboard's menu; the dashboard reloads when it returns.
 */
class OpenScreenListener implements View.OnClickListener {
	final DashboardActivity activity;
	final Class<?> screen;

	OpenScreenListener(DashboardActivity activity, Class<?> screen) {
		this.activity = activity;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Every menu screen shares request code 1003, so on return the dashboard cannot tell which
		// one closed.
		activity.startActivityForResult(new Intent(activity, screen), 1003);
	}
}
