/*
 * Logs a back-button tracking event on the deal details screen, then starts the CityGuide
 * activity.
 */
package com.brimefen.timesdeals;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class BackClickListener implements View.OnClickListener {
	final TimesDealDetails activity;
	
	/*
     * Will redirect to City Guide
     */	

	BackClickListener(TimesDealDetails timesdealdetails) {
		activity = timesdealdetails;
		
	}

	public void onClick(View view) {
		
		activity.logTrackEvent("DealsDetails_Back", "Clicked", "");
		
		// Only the intent's context comes from the application; the launch itself goes through the
		// details activity.
		Intent i = new Intent(activity.getApplicationContext(),CityGuide.class);		
        activity.startActivity(i);	        
	}
}
