/*
 * Switches WeatherTabs to the current-conditions tab: it selects the Now button image, shows the
 * now panels and the unit buttons, and hides the list and its header. No task is started, so the
 * now panels keep their existing contents.
 */
package com.evvira.dashboard;

import android.view.View;

import com.brimefen.R;

class NowTabClickListener implements View.OnClickListener {
	final WeatherTabs tabs;

	NowTabClickListener(WeatherTabs tabs) {
		this.tabs=tabs;
	}

	@Override
	public void onClick(View v) {
		tabs.nowButton.setBackgroundResource(R.drawable.weather_buttons_now_selected);
		tabs.hourButton.setBackgroundResource(R.drawable.weather_buttons_bythehour_notselected);
		tabs.weeklyButton.setBackgroundResource(R.drawable.weather_buttons_forecast_notselected);

		tabs.nowTop.setVisibility(View.VISIBLE);
		tabs.nowBottom.setVisibility(View.VISIBLE);
		tabs.listView.setVisibility(View.GONE);
		tabs.hourlyWeeklyHeader.setVisibility(View.GONE);

		tabs.fahrenheitButton.setVisibility(View.VISIBLE);
		tabs.celsiusButton.setVisibility(View.VISIBLE);
	}
}
