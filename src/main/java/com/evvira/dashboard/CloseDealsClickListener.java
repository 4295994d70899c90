/*
 * Finishes the Deals activity it holds on a click of its view.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the deals screen.
 */
class CloseDealsClickListener implements View.OnClickListener {
	final Deals activity;

	CloseDealsClickListener(Deals activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
