/*
 * Does nothing on click; any dismissal comes from the dialog itself.
 */
package com.brimefen;

import android.content.DialogInterface;

class InfoDismissNoOpListener implements DialogInterface.OnClickListener {
    final Info info;

    InfoDismissNoOpListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
