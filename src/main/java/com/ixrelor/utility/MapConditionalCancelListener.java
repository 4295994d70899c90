/*
 * On cancel, dismisses the dialog, then either finishes the map activity or reruns its internet
 * check. The choice comes from the flag fixed at construction: true finishes, false retries.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class MapConditionalCancelListener implements OnCancelListener {
	final DivumMapActivity activity;
	final boolean finishActivity;
	 
	MapConditionalCancelListener(DivumMapActivity activity, boolean finishActivity) {
	   this.activity = activity;
	   this.finishActivity = finishActivity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		if (finishActivity) {
			activity.finish();
		} else {
			activity.checkInternet();
		}
	}
}
