/*
 * Holds the headline details screen it was built for and finishes it when the bound view is
 * clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the headline details.
 */
class DetailsCloseListener implements View.OnClickListener {
	final HeadlinesDetails activity;

	DetailsCloseListener(HeadlinesDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
