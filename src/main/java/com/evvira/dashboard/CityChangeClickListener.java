/*
 * Opens the Citychange screen for a result with request code 1001 and sets the dontAskIfLivesHere
 * extra to true. The outcome comes back to the dashboard activity under that code.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.Citychange;

class CityChangeClickListener implements View.OnClickListener {
	final DashboardActivity activity;
	
	CityChangeClickListener(DashboardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity.getApplicationContext(), Citychange.class);
		
		i.putExtra("dontAskIfLivesHere", true);

		activity.startActivityForResult (i, 1001);
	}
}
