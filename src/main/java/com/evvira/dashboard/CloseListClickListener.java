/*
 * Finishes the AttractionsList activity it was built with when its view is clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the attractions list.
 */
class CloseListClickListener implements View.OnClickListener {
	final AttractionsList activity;

	CloseListClickListener(AttractionsList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
