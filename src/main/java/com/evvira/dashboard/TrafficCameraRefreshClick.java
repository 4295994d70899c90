package com.evvira.dashboard;

import android.view.View;

/**
 * Opens the search box over the camera list.
 */
class TrafficCameraRefreshClick implements View.OnClickListener {
	final TrafficCamera activity;

	TrafficCameraRefreshClick(TrafficCamera activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is reloaded here; only the search popup is shown.
		activity.showSearchPopup();
	}
}
