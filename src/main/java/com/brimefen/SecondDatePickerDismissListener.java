/*
 * Closes the date dialog opened by SecondDatePickerOpenListener when clicked, leaving the page's
 * to-date fields unchanged. It is attached to the dialog's title view.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.StyledDialog;

class SecondDatePickerDismissListener implements View.OnClickListener {

    final StyledDialog dialog;
	final SecondDatePickerOpenListener parent;
    SecondDatePickerDismissListener( SecondDatePickerOpenListener parent, StyledDialog dialog) {
    	this.parent = parent;
    	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        
        dialog.dismiss();
    }

}
