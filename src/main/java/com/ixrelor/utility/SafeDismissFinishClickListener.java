/*
 * Button handler that dismisses the dialog and then finishes the activity. Exceptions are printed
 * and swallowed, so a failing dismiss skips the finish.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SafeDismissFinishClickListener implements OnClickListener {

	final DivumActivity activity;

	SafeDismissFinishClickListener(DivumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
