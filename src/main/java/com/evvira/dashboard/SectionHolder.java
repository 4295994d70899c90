package com.evvira.dashboard;

import android.widget.TextView;

/**
 * View holder of a CalendarAdapter event row: its time, AM/PM and name.
 */
class SectionHolder {
	TextView labelView, valueView, countView;
	final CalendarAdapter adapter;

	/**
	 * Only the adapter is set here; the three views start null.
	 */
	SectionHolder(CalendarAdapter adapter) {
		this.adapter = adapter;
	}
}
