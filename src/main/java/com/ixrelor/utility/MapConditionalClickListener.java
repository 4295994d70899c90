/*
 * On a button click, dismisses the dialog, then either finishes the map activity or reruns its
 * internet check. The flag set at construction decides: true finishes, false retries.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class MapConditionalClickListener implements OnClickListener {
	final DivumMapActivity activity;
	final boolean finishActivity;
	 
	MapConditionalClickListener(DivumMapActivity activity, boolean finishActivity) {
	   this.activity = activity;
	   this.finishActivity = finishActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (finishActivity) {
			activity.finish();
		} else {
			activity.checkInternet();
		}
	}
}
