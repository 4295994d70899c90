/*
 * Dialog button handler that dismisses the dialog whichever button was pressed.
 */
package com.brimefen.addplaces;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final AddMyPlace place;

    DismissDialogListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A failure while dismissing is printed and swallowed, so the click never throws.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
