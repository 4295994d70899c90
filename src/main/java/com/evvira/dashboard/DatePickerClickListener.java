/*
 * Each click builds a fresh styled dialog holding a date picker. Tapping its title closes it
 * unchanged, and its done button hands the picker and dialog to SetDateOnClickListener.
 */
package com.evvira.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixrelor.utility.StyledDialog;
import com.brimefen.R;

class DatePickerClickListener implements View.OnClickListener {

    final ESB activity;

    DatePickerClickListener(ESB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StyledDialog dialog = new StyledDialog(
                activity, R.style.myCoolDialog);
        // The layout is inflated with no parent, so its root's layout_ attributes are ignored.
        dialog.setContentView(activity.inflater.inflate(
                R.layout.datepicker, null));

        TextView dialogTitle = (TextView) dialog
                .findViewById(R.id.txt_dialogTitle);
        dialogTitle.setText("Select Date");
        // The title doubles as a cancel control.
        dialogTitle.setOnClickListener(new DatePickerDismissListener(this,dialog));
        Button done = (Button) dialog.findViewById(R.id.btn_done);
        DatePicker dp = (DatePicker) dialog
                .findViewById(R.id.date_picker);
        done.setOnClickListener(new SetDateOnClickListener(this,dp,dialog));
        dialog.show();
    }
}
