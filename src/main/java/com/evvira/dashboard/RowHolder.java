/*
 * Holds references to text and image views for WeatherListAdapter; the caller fills the view
 * fields, and only the adapter is fixed at construction.
 */
package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

class RowHolder {
	TextView subtitleView;
	TextView titleView;
	TextView descriptionView;
	TextView highLowView;
	TextView tempView;
	TextView precipView;
	TextView windView;
	ImageView imageView;
	ImageView pictureView;
	ImageView iconView;
	ImageView badgeView;
	final WeatherListAdapter adapter;

	RowHolder(WeatherListAdapter adapter) {
		this.adapter=adapter;
	}
}
