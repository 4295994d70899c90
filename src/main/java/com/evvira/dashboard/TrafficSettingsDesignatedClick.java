package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Chooses any listed camera for the dashboard: opens the camera list to pick one; the box is
 * ticked when a camera comes back.
 */
class TrafficSettingsDesignatedClick implements View.OnClickListener {
	final TrafficSettings activity;

	TrafficSettingsDesignatedClick(TrafficSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All boxes stay unticked until the camera list returns a camera; request code 3 equals
		// this type.
		activity.selectedType = "3";
		activity.typeOneCheck.setChecked(false);
		activity.typeTwoCheck.setChecked(false);
		activity.typeThreeCheck.setChecked(false);
		Intent i = new Intent(activity, TrafficCamera.class);
		i.putExtra("Designated", false);
		activity.startActivityForResult(i, 3);
	}
}
