/*
 * Click handler that finishes the settings screen, so any ticked but unapplied choice is not
 * saved.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the camera settings without saving.
 */
class TrafficSettingsCloseClick implements View.OnClickListener {
	final TrafficSettings activity;

	TrafficSettingsCloseClick(TrafficSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
