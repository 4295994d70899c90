/*
 * Cancels the dialog that delivered the click, whatever button id it reports.
 */
package com.brimefen;

import android.content.DialogInterface;

class InfoCancelListener implements DialogInterface.OnClickListener {
    final Info info;

    InfoCancelListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
