/*
 * Closes the weather screen by calling finish() on the WeatherTabs instance it holds.
 */
package com.evvira.dashboard;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final WeatherTabs tabs;

	CloseClickListener(WeatherTabs tabs) {
		this.tabs=tabs;
	}

	@Override
	public void onClick(View v) {
		tabs.finish();
	}
}
