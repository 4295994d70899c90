package com.brimefen;

import android.view.View;

import com.ixrelor.utility.StyledDialog;

class SecondDatePickerDismissListener implements View.OnClickListener {

    final StyledDialog dialog;
	final SecondDatePickerOpenListener parent;
    SecondDatePickerDismissListener( SecondDatePickerOpenListener paramSecondDatePickerOpenListener, StyledDialog paramDialog) {
    	parent = paramSecondDatePickerOpenListener;
    	dialog = paramDialog;
    }

    @Override
    public void onClick(View v) {
        
        dialog.dismiss();
    }

}
