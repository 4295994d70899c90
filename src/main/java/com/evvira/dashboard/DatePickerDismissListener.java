/*
 * Closes the date dialog when its title is tapped, without reading the picker, so any date shown
 * there is discarded; the done button takes a separate path.
 */
package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.utility.StyledDialog;

class DatePickerDismissListener implements View.OnClickListener {

    final DatePickerClickListener parent;
    final StyledDialog dialog;

    DatePickerDismissListener(DatePickerClickListener parent, StyledDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
