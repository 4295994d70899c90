package com.evvira.dashboard;

import android.view.View;

/**
 * Saves the widgets kept in the grid, in the grid's order, and closes it.
 */
class StartOrderSaveClickListener implements View.OnClickListener {
	final AddMoreGridOrder activity;

	StartOrderSaveClickListener(AddMoreGridOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// items carries the dragged order and the "Y"/"N" taps; only "Y" items are saved.
		new SaveAddMoreTask(activity, activity.items, null).execute();
	}
}
