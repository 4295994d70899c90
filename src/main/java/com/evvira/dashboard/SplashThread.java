/*
 * Waits about three seconds in steps of 100 ms on its own thread. It then stores the first-run
 * flag as false and posts a SplashHideRunnable so the hints are hidden on the UI thread.
 */
package com.evvira.dashboard;

import android.content.SharedPreferences;

class SplashThread extends Thread {
	final DashboardActivity activity;
	
	SplashThread(DashboardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
            int waited = 0;
            
            // Splash screen pause time
            while (waited < 3000) {
                sleep(100);
                waited += 100;
            }
        } catch (InterruptedException e) {
        } finally {
        	// This runs in the finally block, so an interrupted sleep still stores the flag and
        	// hides the hints, just earlier.
        	SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("firsRun", false); 
      		editor.commit();
            
            activity.runOnUiThread(new SplashHideRunnable(this));            
        }
	}

		
}
