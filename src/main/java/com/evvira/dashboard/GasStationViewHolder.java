package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one gas station row: its number, distance, four prices, logo and directions.
 */
class GasStationViewHolder {
	final GasStationAdapter adapter;
	/**
	 * Each price has a value field and a label field; views a row does not fill in stay null.
	 */
	TextView number, distance, miles, regularPrice, regular, midPrice, mid, premiumPrice, premium, dieselPrice, diesel;
	ImageView logo, directions;

	GasStationViewHolder(GasStationAdapter adapter) {
		this.adapter = adapter;
	}
}
