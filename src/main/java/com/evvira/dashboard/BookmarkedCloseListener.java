/*
 * Finishes its TrafficBookmarked activity on a click of the view it is attached to.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the bookmarked cameras.
 */
class BookmarkedCloseListener implements View.OnClickListener {
	final TrafficBookmarked activity;

	BookmarkedCloseListener(TrafficBookmarked activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
