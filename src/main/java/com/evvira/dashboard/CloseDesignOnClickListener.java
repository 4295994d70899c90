/*
 * Finishes the EventsDetailsNewDesign activity it was built with when its view is clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the event details.
 */
class CloseDesignOnClickListener implements View.OnClickListener {
	final EventsDetailsNewDesign activity;

	CloseDesignOnClickListener(EventsDetailsNewDesign activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
