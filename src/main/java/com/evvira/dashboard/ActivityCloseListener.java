/*
 * Click handler that closes the given WeatherActivity by finishing it when its view is tapped.
 */
package com.evvira.dashboard;

import android.view.View;

class ActivityCloseListener implements View.OnClickListener {
	final WeatherActivity activity;

	ActivityCloseListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
