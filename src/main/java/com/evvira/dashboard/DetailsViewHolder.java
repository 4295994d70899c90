package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of the city-specific tile: three colours, each with its cover and label.
 */
class DetailsViewHolder {
	final DashboardActivity activity;
	/**
	 * Icons for the actions on a details screen; fields left unassigned stay null.
	 */
	ImageView mapIcon, callIcon, webIcon, shareIcon, favoriteIcon, backIcon;
	TextView titleView, priceView, dateView;

	DetailsViewHolder(DashboardActivity activity) {
		this.activity = activity;
	}
}
