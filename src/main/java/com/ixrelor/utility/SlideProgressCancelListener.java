/*
 * Cancel handler for DivumSlideActivity's progress dialog. It dismisses the dialog stored on the
 * activity, not the one passed in, then finishes; errors are ignored.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class SlideProgressCancelListener implements OnCancelListener {
	final DivumSlideActivity activity;
	 
	SlideProgressCancelListener(DivumSlideActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		try{
			activity.progressDialog.dismiss();
			activity.finish();
		} catch(Exception e) {}
	}
}
