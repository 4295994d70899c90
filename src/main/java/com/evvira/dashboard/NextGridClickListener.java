package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the order of the dashboard's widgets; the grid reloads when it returns.
 */
class NextGridClickListener implements View.OnClickListener {
	final AddMoreGrid activity;

	NextGridClickListener(AddMoreGrid activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started for a result with request code 4, which AddMoreGrid must match to reload.
		activity.startActivityForResult(new Intent(activity, AddMoreGridOrder.class), 4);
	}
}
