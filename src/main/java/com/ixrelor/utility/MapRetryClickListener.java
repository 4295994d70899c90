/*
 * Retry button for a map-activity dialog: it dismisses the dialog, then runs the activity's
 * internet check again.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class MapRetryClickListener implements OnClickListener {
	final DivumMapActivity activity;
	 
	MapRetryClickListener(DivumMapActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.checkInternet();
	}
}
