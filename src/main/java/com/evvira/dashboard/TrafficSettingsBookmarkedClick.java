package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Chooses one of the user's bookmarked cameras for the dashboard: opens them to pick one; the
 * box is ticked when a camera comes back.
 */
class TrafficSettingsBookmarkedClick implements View.OnClickListener {
	final TrafficSettings activity;

	TrafficSettingsBookmarkedClick(TrafficSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All boxes stay unticked until the picker returns a camera; request code 2 equals the
		// type chosen here.
		activity.selectedType = "2";
		activity.typeOneCheck.setChecked(false);
		activity.typeTwoCheck.setChecked(false);
		activity.typeThreeCheck.setChecked(false);
		Intent i = new Intent(activity, TrafficBookmarked.class);
		i.putExtra("bookmarked", false);
		i.putExtra("heading", "Select a camera");
		activity.startActivityForResult(i, 2);
	}
}
