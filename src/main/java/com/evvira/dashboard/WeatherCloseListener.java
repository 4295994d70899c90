/*
 * Click handler that finishes the Weather activity it holds, closing the forecast screen when
 * tapped.
 */
package com.evvira.dashboard;

import android.view.View;

class WeatherCloseListener implements View.OnClickListener {
	final Weather weather;

	WeatherCloseListener(Weather weather) {
		this.weather = weather;
	}

	@Override
	public void onClick(View view) {
		weather.finish();
	}
}
