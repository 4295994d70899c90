/*
 * Opens the Deals screen from a dashboard tile, first logging a "DashboardDeals" click through
 * trackScreen.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Sets Global.locationState to dealRecord before opening Deals.
 */
class DealsClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	DealsClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View v)
	{
		holder.activity.trackScreen("DashboardDeals", "Clicked", "");
		// The record is handed over through static Global state rather than intent extras, and it
		// is assigned before the screen starts.
		Global.locationState = holder.activity.dealRecord;
		Intent intent = new Intent();
		intent.setClass(holder.activity.getApplicationContext(), Deals.class);
		holder.activity.startActivity(intent);
	}
}
