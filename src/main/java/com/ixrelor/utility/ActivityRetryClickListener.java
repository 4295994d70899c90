/*
 * Dialog button handler that asks the activity to run its internet check again. It leaves the
 * dialog open and ignores which button was pressed.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ActivityRetryClickListener implements OnClickListener {
	final DivumActivity activity;
	 
	ActivityRetryClickListener(DivumActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.checkInternet();
	}
}
