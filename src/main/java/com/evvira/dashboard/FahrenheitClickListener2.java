/*
 * Switches the weather display to Fahrenheit: it marks that button selected, redraws the first
 * item's current, high and low values through tabs.toFahrenheit, and stores "fahrenheit" under the
 * "temperature" preference.
 */
package com.evvira.dashboard;

import android.content.SharedPreferences;
import android.view.View;

import com.brimefen.R;

class FahrenheitClickListener2 implements View.OnClickListener {
	final WeatherTabs tabs;

	FahrenheitClickListener2(WeatherTabs tabs) {
		this.tabs=tabs;
	}

	@Override
	public void onClick(View v) {
		// Runs only while Celsius is showing, so a second tap changes nothing.
		if(tabs.isCelsius){
			tabs.fahrenheitButton.setBackgroundResource(R.drawable.btn_faranheit_selected);
			tabs.tempDisplay="fahrenheit";
			tabs.celsiusButton.setBackgroundResource(R.drawable.btn_celcius);
			tabs.isCelsius=false;
			tabs.celsiusView.setText(tabs.toFahrenheit(tabs.items.get(0).getTitle())+"°");
			tabs.highView.setText(tabs.toFahrenheit(tabs.items.get(0).getHighTemp())+"°");
			tabs.lowView.setText(tabs.toFahrenheit(tabs.items.get(0).getLowTemp())+"°");

			SharedPreferences.Editor editor = tabs.prefs.edit();
			editor.putString("temperature", "fahrenheit");
			tabs.temperatureUnit="fahrenheit";
			editor.commit();
		}
	}
}
