package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a day of the forecast opens that day hour by hour; the forecast rows keep their date in
 * the title slot.
 */
class ForecastDayClickListener implements AdapterView.OnItemClickListener {
	final WeatherTabs tabs;

	ForecastDayClickListener(WeatherTabs tabs) {
		this.tabs = tabs;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getAdapter() instanceof WeeklyWeatherAdapter) {
			Intent intent = new Intent(tabs, Weather.class);
			intent.putExtra("cityName", tabs.cityName);
			intent.putExtra("date", tabs.forecastList.get(position).getTitle());
			tabs.startActivity(intent);
		}
	}
}
