package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of the transit tile: next time, stop, direction and route icon.
 */
class ListItemHolder {
	final DashboardActivity activity;
	/**
	 * Views the tile does not assign stay null.
	 */
	TextView titleView, subtitleView, priceView;
	ImageView iconView;

	ListItemHolder(DashboardActivity activity) {
		this.activity = activity;
	}
}
