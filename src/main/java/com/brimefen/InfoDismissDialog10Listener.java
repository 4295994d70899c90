/*
 * Removes dialog 10 from the Info activity on any button click.
 */
package com.brimefen;

import android.content.DialogInterface;

class InfoDismissDialog10Listener implements DialogInterface.OnClickListener {
    final Info info;

    InfoDismissDialog10Listener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int id) {
        info.removeDialog(10);
    }
}
