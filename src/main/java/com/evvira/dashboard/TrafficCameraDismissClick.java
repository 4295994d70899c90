/*
 * Dismisses the TrafficCamera activity's search popup when tapped; the activity itself stays open.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the camera search box.
 */
class TrafficCameraDismissClick implements View.OnClickListener {
	final TrafficCamera activity;

	TrafficCameraDismissClick(TrafficCamera activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchPopup.dismiss();
	}
}
