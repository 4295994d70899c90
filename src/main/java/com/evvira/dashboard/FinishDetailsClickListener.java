/*
 * Holds the deal details screen and finishes it when the bound view is clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the deal details screen.
 */
class FinishDetailsClickListener implements View.OnClickListener {
	final DealsDetails activity;

	FinishDetailsClickListener(DealsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
