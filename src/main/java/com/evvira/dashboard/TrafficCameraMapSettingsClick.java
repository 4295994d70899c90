/*
 * Click handler on the camera map that opens TrafficSettings only for a signed-in user.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;


/**
 * Opens the camera settings for a signed-in user.
 */
class TrafficCameraMapSettingsClick implements View.OnClickListener {
	final TrafficCameraMap activity;

	TrafficCameraMapSettingsClick(TrafficCameraMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadPreferences();
		// userId is read only after loadPreferences runs; an empty userId shows the login prompt
		// instead of the settings.
		if (activity.userId.length() > 0) {
			activity.startActivity(new Intent(activity, TrafficSettings.class));
		} else {
			activity.showLoginRequired();
		}
	}
}
