/*
 * Opens Events from a dashboard tile after logging a "DashboardEvents" click.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Sets Global.locationState to eventRecord before opening Events.
 */
class EventsClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	EventsClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View v)
	{
		holder.activity.trackScreen("DashboardEvents", "Clicked", "");
		// The event record reaches the next screen through static Global.locationState and is
		// assigned before the activity starts; a later tap on the Deals tile overwrites the same
		// field.
		Global.locationState = holder.activity.eventRecord;
		Intent intent = new Intent();
		intent.setClass(holder.activity.getApplicationContext(), Events.class);
		holder.activity.startActivity(intent);
	}
}
