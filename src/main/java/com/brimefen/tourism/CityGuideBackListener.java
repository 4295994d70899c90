/*
 * Returns from the tour activities screen to CityGuide, then finishes TourActivities so it does
 * not stay on the back stack.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CityGuideBackListener implements View.OnClickListener{
	final TourActivities activities; 
	
	CityGuideBackListener(TourActivities activities){
		this.activities = activities;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activities,CityGuide.class);
		activities.startActivity(intent);
		activities.finish();
	}
}
