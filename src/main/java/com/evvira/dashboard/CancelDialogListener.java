/*
 * Cancels the dialog whose button was pressed, which dismisses it.
 */
package com.evvira.dashboard;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final DashboardActivity activity;
	
	CancelDialogListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
