/*
 * Ends the MCWPerks activity when its close view is tapped.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the perks screen.
 */
class PerksCloseListener implements View.OnClickListener {
	final MCWPerks activity;

	PerksCloseListener(MCWPerks activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
