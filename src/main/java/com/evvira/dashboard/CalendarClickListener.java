package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens CityCalendar, passing the first entry of serverDateTime as "date"; serverDateTime must hold at least
 * one entry.
 */
class CalendarClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	CalendarClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View arg0)
	{
		holder.activity.trackScreen("DashboardCalendar", "Clicked", "");
		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		bundle.putString("date", holder.activity.serverDateTime[0]);
		intent.putExtras(bundle);
		intent.setClass(holder.activity.getApplicationContext(), CityCalendar.class);
		holder.activity.startActivity(intent);
	}
}
