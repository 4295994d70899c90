package com.evvira.dashboard;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import java.text.SimpleDateFormat;

/**
 * Offers to add the community event to the device calendar: an all-day event on its date, or from
 * its start to its end time ("hh:mm AM"); an event without a readable date hides the control.
 */
class AddToCalendarClickListener implements View.OnClickListener {
	final B2bCalendarDetails activity;

	AddToCalendarClickListener(B2bCalendarDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")
					.putExtra(CalendarContract.Events.TITLE, activity.eventName)
					.putExtra(CalendarContract.Events.DESCRIPTION, activity.eventDesc);
			// A missing or "All day" time makes an all-day event on fromDate alone.
			if (activity.fromTime == null || activity.fromTime.equalsIgnoreCase("All day")) {
				intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true).putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
						new SimpleDateFormat("yyyy-MM-dd").parse(activity.fromDate).getTime());
			} else {
				// hh is the 12-hour clock and a is the AM/PM mark, so "09:30 PM" parses to 21:30.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
				intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, format.parse(activity.fromDate + " " + activity.fromTime).getTime());
				// The end is sent only for a non-empty toTime, on the same day as the start.
				if (activity.toTime != null && activity.toTime.length() > 0) {
					intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, format.parse(activity.fromDate + " " + activity.toTime).getTime());
				}
			}
			activity.startActivity(intent);
		} catch (Exception e) {
			// Any parse failure, or no app taking ACTION_INSERT, hides the button.
			v.setVisibility(View.GONE);
		}
	}
}
