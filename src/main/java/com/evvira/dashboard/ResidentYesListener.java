/*
 * Answers the resident question with yes. It stores resident as true and sets residentCityId to
 * the current city_id, or to an empty string if none is stored. It then hides the question and
 * hint views, re-enables the menu, shows the hints, and starts a SaveProfileTask with true.
 */
package com.evvira.dashboard;

import android.content.SharedPreferences;
import android.view.View;

class ResidentYesListener implements View.OnClickListener {
	final DashboardActivity activity;
	
	ResidentYesListener(DashboardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = activity.preferences.edit();
		
		editor.putBoolean("resident", true);
		editor.putString("residentCityId", activity.preferences.getString("city_id",""));
		
		editor.commit();
		
		activity.residentQuestion.setVisibility(View.GONE);
		activity.firstRunHints.setVisibility(View.GONE);
		activity.menuButton.setEnabled(true);
		
		activity.showFirstRunHints();
		
		new SaveProfileTask(activity, true).execute();
	}		
}
