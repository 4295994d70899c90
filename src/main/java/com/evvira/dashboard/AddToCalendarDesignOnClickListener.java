package com.evvira.dashboard;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.ixrelor.nonui.Global;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Offers to add the shown event to the device calendar with its title, venue and start and stop
 * times ("yyyy-MM-dd HH:mm:ss"); an event without readable times hides the control.
 */
class AddToCalendarDesignOnClickListener implements View.OnClickListener {
	final EventsDetailsNewDesign activity;

	AddToCalendarDesignOnClickListener(EventsDetailsNewDesign activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// getInfo holds the start time. Both times must be 24-hour "yyyy-MM-dd HH:mm:ss", so
			// 9:30 PM ends in "21:30:00".
			Date start = format.parse(Global.locationState.getInfo());
			Date stop = format.parse(Global.locationState.getEndDate());
			activity.startActivity(new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")
					.putExtra(CalendarContract.Events.TITLE, Global.locationState.getTitle())
					.putExtra(CalendarContract.Events.EVENT_LOCATION, Global.locationState.getVenueName())
					.putExtra(CalendarContract.Events.DESCRIPTION, Global.locationState.getDescription())
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime())
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, stop.getTime()));
		} catch (Exception e) {
			// A missing or unreadable time, or no calendar app, hides the button instead of
			// opening anything.
			v.setVisibility(View.GONE);
		}
	}
}
