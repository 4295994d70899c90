/*
 * Finishes the TrafficCamera activity it holds when its view is clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the traffic camera list.
 */
class CameraCloseListener implements View.OnClickListener {
	final TrafficCamera activity;

	CameraCloseListener(TrafficCamera activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
