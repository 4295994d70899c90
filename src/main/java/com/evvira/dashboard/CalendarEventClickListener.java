/*
 * Opens B2bCalendarDetails for the calendar item at a fixed position in the adapter's list. It
 * copies that item's name, detail, date and a formatted time range into the extras.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CalendarEventClickListener implements View.OnClickListener
{
	final CalendarAdapter adapter;
	final int position;

	CalendarEventClickListener(CalendarAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(adapter.activity, B2bCalendarDetails.class);
		Bundle bundle = new Bundle();

		bundle.putString("event_name", adapter.items.get(position).getName());
		bundle.putString("event_desc", adapter.items.get(position).getDetail());
		bundle.putString("from_date", adapter.items.get(position).getDate());

		// An event time of "all_day" (in any case) shows "All day" with an empty end time;
		// otherwise getEventTime is formatted as the start and getLink as the end.
		if (adapter.items.get(position).getEventTime().equalsIgnoreCase("all_day"))
		{
			bundle.putString("from_time", "All day");
			bundle.putString("to_time", "");
		}
		else
		{
			bundle.putString("from_time", adapter.formatTime(adapter.items.get(position).getEventTime()));
			bundle.putString("to_time", adapter.formatTime(adapter.items.get(position).getLink()));
		}

		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
	}
}
