/*
 * Click handler on the camera details that starts a CameraBookmarkTask when userId is non-empty
 * and otherwise shows the login prompt.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Bookmarks the shown camera for the signed-in user.
 */
class TrafficDetailsBookmarkClick implements View.OnClickListener {
	final TrafficDetails activity;

	TrafficDetailsBookmarkClick(TrafficDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.userId.length() > 0) {
			// A new task is built for each click, since an AsyncTask instance can run only once.
			new CameraBookmarkTask(activity).execute();
		} else {
			activity.showLoginRequired();
		}
	}
}
