package com.evvira.dashboard;

import android.view.View;

import com.brimefen.R;

/**
 * Switches to the hourly list and starts a new fetch on each tap. The list UI hides unit buttons,
 * so the adapter uses the current tempDisplay.
 */
class HourTabClickListener implements View.OnClickListener{
	final WeatherTabs tabs;

	HourTabClickListener(WeatherTabs tabs){
		this.tabs=tabs;
	}

	@Override
	public void onClick(View v) {
		tabs.nowButton.setBackgroundResource(R.drawable.weather_buttons_now_notselected);
		tabs.hourButton.setBackgroundResource(R.drawable.weather_buttons_bythehour_selected);
		tabs.weeklyButton.setBackgroundResource(R.drawable.weather_buttons_forecast_notselected);

		tabs.nowTop.setVisibility(View.GONE);
		tabs.nowBottom.setVisibility(View.GONE);
		tabs.hourlyWeeklyHeader.setVisibility(View.VISIBLE);
		tabs.listView.setVisibility(View.VISIBLE);
		tabs.fahrenheitButton.setVisibility(View.GONE);
		tabs.celsiusButton.setVisibility(View.GONE);
		tabs.headerTimeView.setText("Hour");
		tabs.headerTempView.setText("Temp");

		// An AsyncTask instance can run only once, so a new one is made per tap. The task clears
		// hourlyList before adding the results.
		tabs.hourlyTask=new HourlyWeatherTask(tabs);
		tabs.hourlyTask.execute(new Void[0]);

	}
}
