/*
 * Switches a Weather screen to Fahrenheit, but only while celsiusMode is on. It swaps the two
 * button images, clears the mode and redisplays the selected dayIndex's temperature through
 * Weather.toFahrenheit.
 */
package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.brimefen.R;

class FahrenheitClickListener implements View.OnClickListener {
	final Weather weather;

	FahrenheitClickListener(Weather weather) {
		this.weather = weather;
	}

	@Override
	public void onClick(View view) {
		// A tap while already in Fahrenheit does nothing, so the images and text are not redrawn.
		if (weather.celsiusMode) {			
			weather.fahrenheitButton.setBackgroundResource(R.drawable.btn_faranheit_selected);
			weather.celsiusButton.setBackgroundResource(R.drawable.btn_celcius);
			weather.celsiusMode = false;
			weather.tempText.setText(weather.toFahrenheit(((AttractionItem)weather.forecastItems.get(weather.dayIndex)).getTemperature()) + "\u00B0");
		}
	}
}
