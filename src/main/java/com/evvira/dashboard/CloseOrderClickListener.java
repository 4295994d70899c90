/*
 * Finishes the AddMoreOrder activity it was built with when its view is clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Leaves the widget order without saving.
 */
class CloseOrderClickListener implements View.OnClickListener {
	final AddMoreOrder activity;

	CloseOrderClickListener(AddMoreOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
