/*
 * Flips finishing and posts hideRunnable to the UI handler on each tick; the tick that sets
 * finishing back to false cancels this task.
 */
package com.brimefen;

import java.util.TimerTask;

class SlideShowTimerTask extends TimerTask {
	final SlideShowActivity activity;

	SlideShowTimerTask(SlideShowActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.finishing = !activity.finishing;
		activity.handler.post(activity.hideRunnable);
		if (!activity.finishing) {
			this.cancel();
		}
	}
}
