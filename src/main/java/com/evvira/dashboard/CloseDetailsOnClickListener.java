/*
 * Finishes the EventsDetails activity it was built with on a click of its view.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the event details.
 */
class CloseDetailsOnClickListener implements View.OnClickListener {
	final EventsDetails activity;

	CloseDetailsOnClickListener(EventsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
