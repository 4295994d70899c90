/*
 * Finishes the B2bCalendarList activity it was built with when its view is clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the community calendar.
 */
class CloseCalendarListClickListener implements View.OnClickListener {
	final B2bCalendarList activity;

	CloseCalendarListClickListener(B2bCalendarList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
