/*
 * Handles a tap on a day label of the Weather screen. It takes the date from the view's tag and
 * rebuilds forecastUrl for that date with location, user, device and app details. It then starts a
 * new WeatherLoadTask and moves the highlight background from the previous day label to the tapped
 * one.
 */
package com.evvira.dashboard;

import android.view.View;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.brimefen.R;

class WeatherDayClickListener implements View.OnClickListener {
	final Weather weather;

	WeatherDayClickListener(Weather weather) {
		this.weather = weather;
	}

	@Override
	public void onClick(View view) {
		
		String tempDate = view.getTag().toString();
		
		// selectedDate is also compared with dateString when the slots are built, to choose
		// 12-hour or 24-hour labels.
		weather.selectedDate = tempDate;

		weather.forecastUrl = "https://weather.example/dashboard/weather_forecast_week.php?format=json&api_key=YOUR_API_KEY&latitude=" + 
			Global.latitude + "&longitude=" + Global.longitude + "&user_id=" +
			weather.userId + "&access_token=" + weather.token + "&date=" + weather.selectedDate +
			"&device_id=" + weather.deviceId + "&app_name=" + Global.appName +
			"&app_version=" + Global.appVersion + "&DeviceType=" + Global.deviceModel +
			"&city=" + Global.cityName + "&city_name=" + Global.cityName;

		// Each tap needs a new task because an AsyncTask runs only once. The task reads
		// forecastUrl, which is why the URL is built first.
		weather.forecastTask = new WeatherLoadTask(weather);
		weather.forecastTask.execute();
		
		// Resource id 0 clears the old label's background; selectedDay must already hold a view or
		// this throws.
		weather.selectedDay.setBackgroundResource(0);
		weather.selectedDay = (TextView) view;
		weather.selectedDay.setBackgroundResource(R.drawable.icon_days);
	}
}
