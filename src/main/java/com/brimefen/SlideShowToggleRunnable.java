/*
 * Shows the left and right buttons while finishing is true and hides them when it is false, then
 * asks the VM to collect garbage.
 */
package com.brimefen;

import android.view.View;

class SlideShowToggleRunnable implements Runnable {
	final SlideShowActivity activity;

	SlideShowToggleRunnable(SlideShowActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.finishing) {
			activity.rightButton.setVisibility(View.VISIBLE);
			activity.leftButton.setVisibility(View.VISIBLE);
		} else {
			activity.rightButton.setVisibility(View.GONE);
			activity.leftButton.setVisibility(View.GONE);
		}
		System.gc();

	}
}
