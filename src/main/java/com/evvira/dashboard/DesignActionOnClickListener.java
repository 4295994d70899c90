/*
 * Holds the event details screen and, on any click of the view it listens to, asks that screen to
 * show the directions.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Shows the directions to the event.
 */
class DesignActionOnClickListener implements View.OnClickListener {
	final EventsDetailsNewDesign activity;

	DesignActionOnClickListener(EventsDetailsNewDesign activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDirections();
	}
}
