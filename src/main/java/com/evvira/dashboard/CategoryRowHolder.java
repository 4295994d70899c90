package com.evvira.dashboard;

import android.widget.TextView;

/**
 * The views of the calendar tile.
 */
class CategoryRowHolder {
	final DashboardActivity activity;
	/**
	 * Both views start null until the tile that uses them fills them.
	 */
	TextView titleView, countView;

	CategoryRowHolder(DashboardActivity activity) {
		this.activity = activity;
	}
}
