/*
 * Timer task that leaves the splash screen: it starts CityGuide without a transition animation and
 * with extra 0, then finishes the splash activity.
 */
package com.brimefen;

import android.content.Intent;

import java.util.TimerTask;

class SplashLaunchTask extends TimerTask {
	final SplashScreen screen;

	SplashLaunchTask(SplashScreen screen) {
		this.screen = screen;
	}

	public void run() {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		i.setClass(screen.getApplicationContext(), CityGuide.class);
		i.putExtra("extra", 0);
		screen.startActivity(i);
		screen.finish();
	}
}
