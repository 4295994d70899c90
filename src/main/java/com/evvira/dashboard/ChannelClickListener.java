/*
 * Opens the channel screen when the dashboard's channel tile is tapped, first logging a click
 * event through the activity that the loader's dashboard holds.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class ChannelClickListener implements View.OnClickListener {
final ChannelLoader loader;
	
	ChannelClickListener(ChannelLoader loader) {
		this.loader = loader;
	}
@Override
public void onClick(View view) {
		
		loader.dashboard.activity.trackScreen("DashboardMCWChannel", "Clicked", "");
		Intent intent = new Intent();
		intent.setClass(
				loader.dashboard.activity.getApplicationContext(),
				EvviRaChannel.class);
		loader.dashboard.activity.startActivity(intent);

	}
}
