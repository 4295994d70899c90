package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user's bookmarked cameras; a tap on one opens its details.
 */
class TrafficCameraBookmarksClick implements View.OnClickListener {
	final TrafficCamera activity;

	TrafficCameraBookmarksClick(TrafficCamera activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started without a request code, so nothing here runs when the bookmarks close.
		Intent i = new Intent(activity, TrafficBookmarked.class);
		i.putExtra("bookmarked", true);
		i.putExtra("heading", "Bookmarked");
		activity.startActivity(i);
	}
}
