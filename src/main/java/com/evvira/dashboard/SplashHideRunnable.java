/*
 * Runs on the UI thread to hide the dashboard's first-run hints view once the splash wait ends.
 */
package com.evvira.dashboard;

import android.view.View;

class SplashHideRunnable implements Runnable {
	final SplashThread thread;
	
	SplashHideRunnable(SplashThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.activity.firstRunHints.setVisibility(View.GONE);
	}
}
