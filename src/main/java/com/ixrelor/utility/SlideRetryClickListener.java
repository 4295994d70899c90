/*
 * Retry button of DivumSlideActivity's no-internet dialog, which reruns checkNetwork. That call
 * either fires onNetworkAvailable or shows a new dialog.
 */
package com.ixrelor.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SlideRetryClickListener implements OnClickListener {
	final DivumSlideActivity activity;
	 
	SlideRetryClickListener(DivumSlideActivity activity) {
	   this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.checkNetwork();
	}
}
