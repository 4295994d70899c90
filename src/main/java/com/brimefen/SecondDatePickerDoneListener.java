/*
 * Writes the date chosen in the picker into the page's to-date fields and into the parent's text
 * view, then closes the dialog.
 */
package com.brimefen;

import android.view.View;
import android.widget.DatePicker;

import com.ixrelor.utility.StyledDialog;

class SecondDatePickerDoneListener implements View.OnClickListener {
    
	final SecondDatePickerOpenListener parent;
    final DatePicker datePicker;
    final StyledDialog dialog;
    
    SecondDatePickerDoneListener(SecondDatePickerOpenListener parent, DatePicker datePicker, StyledDialog dialog) {
        
    	this.parent = parent;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.page.toYear = datePicker.getYear();
        // getMonth counts from 0, so the first month becomes 1. toDate has no zero padding, so day
        // 9 of month 1 ends in -1-9.
        parent.page.toMonth = (datePicker.getMonth() + 1);
        parent.page.toDay = datePicker.getDayOfMonth();
        parent.page.toDate = parent.page.toYear + "-" + parent.page.toMonth + "-" + parent.page.toDay;
        
        parent.dateView.setText(parent.page.toDate);
        dialog.dismiss();
    }
}
