/*
 * Opens the new-location screen and finishes the recent-locations screen. FLAG_ACTIVITY_CLEAR_TOP
 * reuses an existing instance of that screen in the task and closes the activities above it.
 */
package com.brimefen.settings;

import android.content.Intent;
import android.view.View;

class NewLocationClickListener implements View.OnClickListener
{
	final RecentLocation activity;
	NewLocationClickListener(RecentLocation a)
	{
		activity=a;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity,NewLocationSetting.class);
		
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		activity.startActivity(intent);
		
		activity.finish();
	
	}
}
