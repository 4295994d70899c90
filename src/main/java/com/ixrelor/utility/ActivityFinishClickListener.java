/*
 * Dialog button handler that only finishes the activity it was given. It ignores the button index
 * and does not dismiss the dialog itself.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ActivityFinishClickListener implements OnClickListener {
	final DivumActivity activity;
	 
	ActivityFinishClickListener(DivumActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
