/*
 * Builds and shows a new date dialog on each click. Tapping the dialog's title closes it, and the
 * Done button stores the chosen date as the page's to date and shows it in dateView.
 */
package com.brimefen;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixrelor.utility.StyledDialog;

class SecondDatePickerOpenListener implements View.OnClickListener {

	final EventListingPage page;
	/**
	 * Text view that SecondDatePickerDoneListener updates with the chosen to date.
	 */
	final TextView dateView;
    SecondDatePickerOpenListener(
                                 EventListingPage page, TextView dateView) {
    	this.page = page;
    	this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        final StyledDialog dialog = new StyledDialog(page, R.style.myCoolDialog);
        dialog.setContentView(page.inflater.inflate(R.layout.datepicker, null));
        // Unlike DatePickerOpenListener, this leaves the title's text colour at the layout's
        // default.
        TextView view = (TextView) dialog.findViewById(R.id.txt_dialogTitle);
        view.setText("Select Date");
        view.setOnClickListener(new SecondDatePickerDismissListener(this, dialog));
        Button btnDone = (Button) dialog.findViewById(R.id.btn_done);
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.date_picker);
        btnDone.setOnClickListener(new SecondDatePickerDoneListener(this,datePicker,dialog));
        dialog.show();
    }
}
