/*
 * Handles a dialog being cancelled by dismissing it and then finishing the activity. If either
 * step throws, the exception is printed and swallowed, so a failed dismiss skips the finish.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class ActivityFinishCancelListener implements OnCancelListener {

	final DivumActivity activity;

	ActivityFinishCancelListener(DivumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			dialog.dismiss();
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
