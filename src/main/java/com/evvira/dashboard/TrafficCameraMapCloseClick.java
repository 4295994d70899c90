/*
 * Click handler that finishes the camera map without setting a result of its own.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the camera map.
 */
class TrafficCameraMapCloseClick implements View.OnClickListener {
	final TrafficCameraMap activity;

	TrafficCameraMapCloseClick(TrafficCameraMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
