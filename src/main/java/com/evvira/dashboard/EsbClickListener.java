/*
 * Logs a "DashboardESB" click through trackScreen, then opens the ESB screen from the
 * WidgetLoadTask's activity with no extras.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class EsbClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	EsbClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View v)
	{
		holder.activity.trackScreen("DashboardESB", "Clicked", "");
		Intent intent = new Intent();
		intent.setClass(holder.activity.getApplicationContext(), ESB.class);
		holder.activity.startActivity(intent);
	}
}
