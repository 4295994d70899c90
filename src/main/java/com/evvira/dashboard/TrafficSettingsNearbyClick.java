package com.evvira.dashboard;

import android.view.View;

/**
 * Chooses the camera nearest to the user for the dashboard.
 */
class TrafficSettingsNearbyClick implements View.OnClickListener {
	final TrafficSettings activity;

	TrafficSettingsNearbyClick(TrafficSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedType = "1";
		// Type 1 needs no camera picked, so its box is ticked at once.
		activity.typeOneCheck.setChecked(true);
		activity.typeTwoCheck.setChecked(false);
		activity.typeThreeCheck.setChecked(false);
	}
}
