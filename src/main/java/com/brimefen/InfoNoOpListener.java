/*
 * Empty click handler that reads neither the dialog nor the button index.
 */
package com.brimefen;

import android.content.DialogInterface;

class InfoNoOpListener implements DialogInterface.OnClickListener {
    final Info info;

    InfoNoOpListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
