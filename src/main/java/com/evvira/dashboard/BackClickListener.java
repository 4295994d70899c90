/*
 * Finishes the B2bCalendarDetails activity it was built with whenever the attached view is
 * clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the community event's details.
 */
class BackClickListener implements View.OnClickListener {
	final B2bCalendarDetails activity;

	BackClickListener(B2bCalendarDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
