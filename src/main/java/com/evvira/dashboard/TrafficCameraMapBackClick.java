package com.evvira.dashboard;

import android.view.View;

/**
 * Goes back from the camera map to the camera list.
 */
class TrafficCameraMapBackClick implements View.OnClickListener {
	final TrafficCameraMap activity;

	TrafficCameraMapBackClick(TrafficCameraMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set, so the camera list receives RESULT_CANCELED.
		activity.finish();
	}
}
