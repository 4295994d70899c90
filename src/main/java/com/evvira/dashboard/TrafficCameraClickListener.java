/*
 * Logs a "DashboardTrafficCamera" click, then opens TrafficCamera with the boolean extra
 * "Designated" set to true.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TrafficCameraClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	TrafficCameraClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View v)
	{
		System.out.println("clicking trafic cam->");
		holder.activity.trackScreen("DashboardTrafficCamera", "Clicked", "");
		Intent intent = new Intent();
		intent.setClass(holder.activity.getApplicationContext(), TrafficCamera.class);
		Bundle bundle = new Bundle();
		// This tile always sends true; no other value is passed from here.
		bundle.putBoolean("Designated", true);
		intent.putExtras(bundle);
		holder.activity.startActivity(intent);
	}
}
