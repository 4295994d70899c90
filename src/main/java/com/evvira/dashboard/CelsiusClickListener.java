/*
 * Switches a Weather screen to Celsius, but only when it is not already in that mode. It swaps the
 * two button images, sets celsiusMode and redisplays the temperature of the selected dayIndex as a
 * whole number.
 */
package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.brimefen.R;

class CelsiusClickListener implements View.OnClickListener {
	final Weather weather;

	CelsiusClickListener(Weather weather) {
		this.weather = weather;
	}

	@Override
	public void onClick(View view) {
		if (!weather.celsiusMode) {
			weather.celsiusButton.setBackgroundResource(R.drawable.btn_celcius_selected);
			weather.fahrenheitButton.setBackgroundResource(R.drawable.btn_faranheit);
			weather.celsiusMode = true;
			// The stored value is parsed as a float and rounded, e.g. "21.6" shows as "22°". A
			// value that is not a number throws NumberFormatException here.
			weather.tempText.setText(Math.round(Float.parseFloat(((AttractionItem)weather.forecastItems.get(weather.dayIndex)).getTemperature())) + "\u00B0");
		}
	}
}
