/*
 * Cancel handler for a map-activity dialog that dismisses the dialog first and then finishes the
 * activity.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class MapDismissFinishCancelListener implements OnCancelListener {
	final DivumMapActivity activity;
	 
	MapDismissFinishCancelListener(DivumMapActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		activity.finish(); 
	}
}
