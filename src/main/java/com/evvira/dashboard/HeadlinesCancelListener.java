package com.evvira.dashboard;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog closes the headlines screen.
 */
class HeadlinesCancelListener implements DialogInterface.OnCancelListener {
	final Headlines activity;

	HeadlinesCancelListener(Headlines activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The back key on the progress dialog thus ends the whole screen.
		activity.finish();
	}
}
