/*
 * Holds the headlines screen and finishes it on a click of the view it listens to.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the headlines screen.
 */
class HeadlinesCloseListener implements View.OnClickListener {
	final Headlines activity;

	HeadlinesCloseListener(Headlines activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
