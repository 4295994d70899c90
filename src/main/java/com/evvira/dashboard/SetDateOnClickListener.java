/*
 * Copies the date picked in the dialog into the schedule activity's calendar, closes the dialog,
 * then reloads the data for that day.
 */
package com.evvira.dashboard;

import android.view.View;
import android.widget.DatePicker;

import com.ixrelor.utility.StyledDialog;

/**
 * Done in the date picker: the schedule starts again from the picked day.
 */
class SetDateOnClickListener implements View.OnClickListener {
	final DatePickerClickListener parent;
	final DatePicker picker;
	final StyledDialog dialog;

	SetDateOnClickListener(DatePickerClickListener parent, DatePicker picker, StyledDialog dialog) {
		this.parent = parent;
		this.picker = picker;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// DatePicker months are zero-based like Calendar's, so getMonth passes straight to set.
		parent.activity.calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		dialog.dismiss();
		parent.activity.loadData();
	}
}
