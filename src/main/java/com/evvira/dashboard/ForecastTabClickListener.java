package com.evvira.dashboard;

import android.view.View;

import com.brimefen.R;

/**
 * Switches to the daily forecast list and starts a new fetch on each tap, with headers for date
 * and high/low.
 */
class ForecastTabClickListener implements View.OnClickListener{
	final WeatherTabs tabs;

	ForecastTabClickListener(WeatherTabs tabs){
		this.tabs=tabs;
	}

	@Override
	public void onClick(View v) {
		tabs.nowButton.setBackgroundResource(R.drawable.weather_buttons_now_notselected);
		tabs.hourButton.setBackgroundResource(R.drawable.weather_buttons_bythehour_notselected);
		tabs.weeklyButton.setBackgroundResource(R.drawable.weather_buttons_forecast_selected);

		tabs.nowTop.setVisibility(View.GONE);
		tabs.nowBottom.setVisibility(View.GONE);
		tabs.hourlyWeeklyHeader.setVisibility(View.VISIBLE);
		tabs.listView.setVisibility(View.VISIBLE);
		tabs.fahrenheitButton.setVisibility(View.GONE);
		tabs.celsiusButton.setVisibility(View.GONE);
		tabs.headerTimeView.setText("Date");
		tabs.headerTempView.setText("HI/LO");
		// A new task is needed per tap because an AsyncTask runs only once. The task clears
		// forecastList before adding the results.
		tabs.forecastTask=new ForecastWeatherTask(tabs);
		tabs.forecastTask.execute(new Void[0]);


	}
}
