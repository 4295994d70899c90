package com.evvira.dashboard;

import android.view.View;

/**
 * Goes back to the camera list with its search box open (result 111).
 */
class TrafficCameraMapDoneClick implements View.OnClickListener {
	final TrafficCameraMap activity;

	TrafficCameraMapDoneClick(TrafficCameraMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The result must be set before finish, or the caller never receives it.
		activity.setResult(111);
		activity.finish();
	}
}
