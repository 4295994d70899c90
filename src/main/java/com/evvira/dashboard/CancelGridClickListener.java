/*
 * Finishes the AddMoreGrid activity it was built with on a click of its view.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Leaves the widget grid without saving.
 */
class CancelGridClickListener implements View.OnClickListener {
	final AddMoreGrid activity;

	CancelGridClickListener(AddMoreGrid activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
