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
        parent.page.rowCount = datePicker.getYear();
        parent.page.columnCount = (datePicker.getMonth() + 1);
        parent.page.startIndex = datePicker.getDayOfMonth();
        parent.page.fromDate = parent.page.rowCount + "-" + parent.page.columnCount + "-"
                + parent.page.startIndex;
        parent.dateView.setText( parent.page.fromDate);
        dialog.dismiss();
    }
}
