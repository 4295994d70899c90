/*
 * Closes the TourActivities screen by finishing it when the attached view is tapped.
 */
package com.brimefen.tourism;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final TourActivities activities; 
	
	CloseClickListener(TourActivities activities){
		this.activities = activities;
	}

	public void onClick(View v) {
		activities.finish();
	}
}
