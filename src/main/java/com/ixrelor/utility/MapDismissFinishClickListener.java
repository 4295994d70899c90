/*
 * Button handler for a map-activity dialog that dismisses the dialog and then finishes the
 * activity.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class MapDismissFinishClickListener implements OnClickListener {
	final DivumMapActivity activity;
	 
	MapDismissFinishClickListener(DivumMapActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
