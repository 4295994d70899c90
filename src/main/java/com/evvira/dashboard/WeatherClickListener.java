/*
 * Opens the weather tabs screen when the weather tile is tapped, first logging a click. It passes
 * the city_name from the activity's weatherJson, which WeatherLoader sets, and a date taken from
 * serverDateTime.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;

class WeatherClickListener implements View.OnClickListener {
final WeatherLoader loader;
	
	WeatherClickListener(WeatherLoader loader) {
		this.loader = loader;
	}
@Override
public void onClick(View v) {
		loader.dashboard.activity.trackScreen("DashboardWeather", "Clicked",
				"");
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putString("cityName",  Global.getHtmlText(loader.dashboard.activity.weatherJson, "city_name"));
		// The date extra is taken from the first entry of serverDateTime.
		b.putString("date", loader.dashboard.activity.serverDateTime[0]);
		intent.putExtras(b);
		intent.setClass(
				loader.dashboard.activity.getApplicationContext(),
				WeatherTabs.class);
		loader.dashboard.activity.startActivity(intent);

	}
}
