package com.evvira.dashboard;

import android.view.View;

/**
 * Saves the ticked choice; a bookmarked or chosen camera needs a camera picked first.
 */
class TrafficSettingsApplyClick implements View.OnClickListener {
	final TrafficSettings activity;

	TrafficSettingsApplyClick(TrafficSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The boxes are checked in this order, so the first ticked one wins; with none ticked
		// nothing is saved.
		if (activity.typeOneCheck.isChecked()) {
			activity.cameraType = "1";
		} else if (activity.typeTwoCheck.isChecked()) {
			activity.cameraType = "2";
		} else if (activity.typeThreeCheck.isChecked()) {
			activity.cameraType = "3";
		} else {
			activity.showToast("Please choose which camera to show.");
			return;
		}
		activity.saveBookmark();
	}
}
