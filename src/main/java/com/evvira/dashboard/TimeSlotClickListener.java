/*
 * Click handler for one hourly slot of the weather strip. It reads the slot's index from the
 * view's tag and stores it as the Weather screen's dayIndex. It then shows that forecast item's
 * temperature in the current unit, its description and its icon.
 */
package com.evvira.dashboard;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.brimefen.MainApp;

class TimeSlotClickListener implements View.OnClickListener {
	final WeatherLoadTask task;

	TimeSlotClickListener(WeatherLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View view) {
		// The tag is the index string that WeatherLoadTask sets on each slot, e.g. "3" selects
		// forecastItems.get(3). A tag that is not a String of digits throws here.
		task.weather.dayIndex = Integer.parseInt((String)view.getTag());
		if (!task.weather.celsiusMode)
			task.weather.tempText.setText(task.weather.toFahrenheit(((AttractionItem)task.weather.forecastItems.get(task.weather.dayIndex)).getTemperature()) + "\u00B0");
		else
			task.weather.tempText.setText(Math.round(Float.parseFloat(((AttractionItem)task.weather.forecastItems.get(task.weather.dayIndex)).getTemperature())) + "\u00B0");
		task.weather.descText.setText(((AttractionItem)task.weather.forecastItems.get(task.weather.dayIndex)).getDescription());
		// The icon URL is also stored in the image view's tag, the same way it is for the first
		// item when the forecast loads.
		task.weather.tempIcon.setTag(((AttractionItem)task.weather.forecastItems.get(task.weather.dayIndex)).getIconUrl());
        ImageLoader.getInstance().displayImage(((AttractionItem)task.weather.forecastItems.get(task.weather.dayIndex)).getIconUrl(), task.weather.tempIcon,MainApp.thumbOptions);
	}
}
