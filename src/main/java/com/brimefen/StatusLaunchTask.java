/*
 * Same hand-off as SplashLaunchTask, reached through the status task: it opens CityGuide without
 * animation and with extra 0, then finishes the splash screen.
 */
package com.brimefen;

import android.content.Intent;

import java.util.TimerTask;

class StatusLaunchTask extends TimerTask {
	final SplashStatusTask task;

	StatusLaunchTask(SplashStatusTask task) {
		this.task = task;
	}

	public void run() {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		i.setClass(task.screen.getApplicationContext(), CityGuide.class);
		i.putExtra("extra", 0);
		task.screen.startActivity(i);
		task.screen.finish();
	}
}
