/*
 * Click handler that finishes the trending place details screen.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the trending place details.
 */
class TrendingDetailsCloseClick implements View.OnClickListener {
	final TrendingDetails activity;

	TrendingDetailsCloseClick(TrendingDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
