package com.brimefen;

import android.view.View;
import android.widget.DatePicker;

import com.ixrelor.utility.StyledDialog;

class SecondDatePickerDoneListener implements View.OnClickListener {
    
	final SecondDatePickerOpenListener parent;
    final DatePicker datePicker;
    final StyledDialog dialog;
    
    SecondDatePickerDoneListener(SecondDatePickerOpenListener paramSecondDatePickerOpenListener, DatePicker paramDatePicker, StyledDialog paramDialog) {
        
    	this.parent = paramSecondDatePickerOpenListener;
        this.datePicker = paramDatePicker;
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View v) {
        parent.page.endIndex = datePicker.getYear();
        parent.page.retryCount = (datePicker.getMonth() + 1);
        parent.page.maxRetries = datePicker.getDayOfMonth();
        parent.page.toDate = parent.page.endIndex + "-" + parent.page.retryCount + "-" + parent.page.maxRetries;
        
        parent.dateView.setText(parent.page.toDate);
        dialog.dismiss();
    }
}
