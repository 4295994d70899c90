/*
 * Holds the views of one weekly weather row, filled by WeeklyWeatherAdapter.getView and kept in
 * the row's tag.
 */
package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WeeklyViewHolder {

	ImageView iconView;
	RelativeLayout mainLayout;
	TextView timeView;
	TextView tempView;
	TextView precipView;
	TextView descView;
	final WeeklyWeatherAdapter adapter;

	WeeklyViewHolder(WeeklyWeatherAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
