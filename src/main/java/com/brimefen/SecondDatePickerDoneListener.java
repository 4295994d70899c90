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
        parent.page.endIndex = datePicker.getYear();
        parent.page.retryCount = (datePicker.getMonth() + 1);
        parent.page.maxRetries = datePicker.getDayOfMonth();
        parent.page.toDate = parent.page.endIndex + "-" + parent.page.retryCount + "-" + parent.page.maxRetries;
        
        parent.dateView.setText(parent.page.toDate);
        dialog.dismiss();
    }
}
