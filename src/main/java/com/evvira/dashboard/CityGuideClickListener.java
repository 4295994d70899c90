/*
 * Starts the CityGuide screen and finishes the dashboard, so pressing back from the guide does not
 * return to it.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CityGuideClickListener implements View.OnClickListener {
	final DashboardActivity activity;
	
	CityGuideClickListener(DashboardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity.getApplicationContext(), CityGuide.class);

		activity.startActivity(i);
		activity.finish();
	}
}
