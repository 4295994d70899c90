/*
 * Switches the weather screen to Celsius on a tap: it marks the Celsius button selected, redraws
 * the first item's current, high and low values rounded to whole degrees, and saves the choice in
 * shared preferences.
 */
package com.evvira.dashboard;

import android.content.SharedPreferences;
import android.view.View;

import com.brimefen.R;

class CelsiusClickListener2 implements View.OnClickListener {
	final WeatherTabs tabs;

	CelsiusClickListener2(WeatherTabs tabs) {
		this.tabs=tabs;
	}

	@Override
	public void onClick(View v) {
		// Acts only while Fahrenheit is showing, so a repeat tap changes nothing.
		if(!tabs.isCelsius){
			tabs.celsiusButton.setBackgroundResource(R.drawable.btn_celcius_selected);
			tabs.fahrenheitButton.setBackgroundResource(R.drawable.btn_faranheit);
			tabs.isCelsius=true;
			tabs.tempDisplay="celsius";
			tabs.celsiusView.setText(Math.round(Float.parseFloat(tabs.items.get(0).getTitle()))+"°");
			tabs.highView.setText(Math.round(Float.parseFloat(tabs.items.get(0).getHighTemp()))+"°");
			tabs.lowView.setText(Math.round(Float.parseFloat(tabs.items.get(0).getLowTemp()))+"°");
			SharedPreferences.Editor editor = tabs.prefs.edit();
			// The preference and temperatureUnit use "celcius", the spelling WeatherDetailTask
			// compares against, while tempDisplay gets "celsius".
			editor.putString("temperature", "celcius");
			tabs.temperatureUnit="celcius";
			editor.commit();
		}
	}
}
