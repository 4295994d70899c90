/*
 * Click handler on the camera map that opens TrafficBookmarked with the bookmarked flag on and a
 * "Bookmarked" heading; it is started plainly, so nothing comes back to the map.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user's bookmarked cameras from the map.
 */
class TrafficCameraMapBookmarksClick implements View.OnClickListener {
	final TrafficCameraMap activity;

	TrafficCameraMapBookmarksClick(TrafficCameraMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, TrafficBookmarked.class);
		i.putExtra("bookmarked", true);
		i.putExtra("heading", "Bookmarked");
		activity.startActivity(i);
	}
}
