/*
 * Finishes the Info activity when the dialog button is clicked, whichever button it is.
 */
package com.brimefen;

import android.content.DialogInterface;

class InfoFinishListener implements DialogInterface.OnClickListener {
    final Info info;

    InfoFinishListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int id) {
        info.finish();
    }
}
