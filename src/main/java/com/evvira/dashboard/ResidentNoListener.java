/*
 * Answers the resident question with no. It stores resident as false, clears residentCityId, hides
 * the question and hint views, re-enables the menu button, shows the first-run hints, and starts a
 * SaveProfileTask with false.
 */
package com.evvira.dashboard;

import android.content.SharedPreferences;
import android.view.View;

class ResidentNoListener implements View.OnClickListener {
	final DashboardActivity activity;
	
	ResidentNoListener(DashboardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = activity.preferences.edit();
		
		editor.putBoolean("resident", false);
		editor.putString("residentCityId", null);
		
		// commit writes synchronously, so both values are stored before the views change and the
		// profile save starts.
		editor.commit();
		
		activity.residentQuestion.setVisibility(View.GONE);
		activity.firstRunHints.setVisibility(View.GONE);
		activity.menuButton.setEnabled(true);
		
		activity.showFirstRunHints();
		
		new SaveProfileTask(activity, false).execute();
	}
}
