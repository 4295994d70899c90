package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a community tile: news, generic and contact card.
 */
class DealRowHolder {
	final DashboardActivity activity;
	TextView titleView, subtitleView;
	/**
	 * All four views start null until the tile that uses them fills them.
	 */
	ImageView iconView, thumbnailView;

	DealRowHolder(DashboardActivity activity) {
		this.activity = activity;
	}
}
