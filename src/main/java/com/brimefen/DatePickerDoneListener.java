/*
 * Copies the date chosen in the picker into the page's from-date fields and into the parent's text
 * view, then closes the dialog.
 */
package com.brimefen;

import android.view.View;
import android.widget.DatePicker;

import com.ixrelor.utility.StyledDialog;

class DatePickerDoneListener implements View.OnClickListener {
    
	final DatePickerOpenListener parent;
    final DatePicker datePicker;
    final StyledDialog dialog;
    
    DatePickerDoneListener(DatePickerOpenListener paramDatePickerOpenListener,
                           DatePicker paramDatePicker,
                           StyledDialog paramDialog ) {
        
    	this.parent = paramDatePickerOpenListener;
        this.datePicker = paramDatePicker;
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View v) {
        parent.page.fromYear = datePicker.getYear();
        // DatePicker months count from 0, so adding 1 gives the calendar month. Day 7 of the first
        // month produces a fromDate ending in -1-7, with no zero padding.
        parent.page.fromMonth = (datePicker.getMonth() + 1);
        parent.page.fromDay = datePicker.getDayOfMonth();
        parent.page.fromDate = parent.page.fromYear + "-" + parent.page.fromMonth + "-"
                + parent.page.fromDay;
        parent.dateView.setText( parent.page.fromDate);
        dialog.dismiss();
    }
}
