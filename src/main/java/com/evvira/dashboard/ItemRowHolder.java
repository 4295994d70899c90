package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of the channel tile.
 */
class ItemRowHolder {
	final DashboardActivity activity;
	/**
	 * Only the views the tile assigns are set; the rest stay null.
	 */
	TextView titleView, subtitleView;
	ImageView iconView;

	ItemRowHolder(DashboardActivity activity) {
		this.activity = activity;
	}
}
