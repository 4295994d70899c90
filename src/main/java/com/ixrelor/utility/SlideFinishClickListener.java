/*
 * Cancel button of DivumSlideActivity's no-internet dialog: it finishes the activity without
 * dismissing the dialog first.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SlideFinishClickListener implements OnClickListener {
	final DivumSlideActivity activity;
	 
	SlideFinishClickListener(DivumSlideActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
