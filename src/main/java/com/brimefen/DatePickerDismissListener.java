/*
 * Closes the date dialog opened by DatePickerOpenListener when clicked, leaving the page's
 * from-date fields unchanged. DatePickerOpenListener attaches it to the dialog's title view.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.StyledDialog;

class DatePickerDismissListener implements View.OnClickListener {

    final StyledDialog dialog;
	final DatePickerOpenListener parent;
    DatePickerDismissListener(DatePickerOpenListener paramDatePickerOpenListener,
                              StyledDialog paramDialog) {
    	parent = paramDatePickerOpenListener;
    	dialog = paramDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
