/*
 * Button handler that dismisses the dialog and then finishes the activity. Exceptions are printed
 * and swallowed, so a throwing dismiss leaves the activity open.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DialogDismissFinishClickListener implements OnClickListener {

	final DivumActivity activity;

	DialogDismissFinishClickListener(DivumActivity activity) {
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
