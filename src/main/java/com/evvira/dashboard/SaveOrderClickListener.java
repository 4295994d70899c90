package com.evvira.dashboard;

import android.view.View;

/**
 * Saves the widgets left in the list, in the list's order, and closes it.
 */
class SaveOrderClickListener implements View.OnClickListener {
	final AddMoreOrder activity;

	SaveOrderClickListener(AddMoreOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Sends items as they stand, so the list's current order is the order saved.
		new SaveAddMoreTask(activity, activity.items, null).execute();
	}
}
