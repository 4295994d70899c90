/*
 * Holds the views of one hourly weather row. HourlyWeatherAdapter.getView fills it and stores it
 * as the row's tag, and it keeps a back reference to that adapter.
 */
package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HourlyViewHolder {

	ImageView iconView;
	RelativeLayout mainLayout;
	TextView timeView;
	TextView celsiusView;
	TextView fahrenheitView;
	TextView dateView;
	final HourlyWeatherAdapter adapter;

	HourlyViewHolder(HourlyWeatherAdapter hourlyweatheradapter) {
		super();
		this.adapter = hourlyweatheradapter;
	}

}
