/*
 * Click handler that finishes the camera details screen, setting no result.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the camera details.
 */
class TrafficDetailsCloseClick implements View.OnClickListener {
	final TrafficDetails activity;

	TrafficDetailsCloseClick(TrafficDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
