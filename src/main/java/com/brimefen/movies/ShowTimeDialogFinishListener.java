package com.brimefen.movies;

import android.content.DialogInterface;

/**
 * Finishes the show-time activity on any dialog button press, no matter which button was chosen.
 */
class ShowTimeDialogFinishListener implements DialogInterface.OnClickListener {

	final ShowTimeList activity;

	ShowTimeDialogFinishListener(ShowTimeList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
