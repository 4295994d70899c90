/*
 * Removes dialog 20 from the Info activity on any click, as OpenAddTripListener also does after
 * its launch.
 */
package com.brimefen;

import android.content.DialogInterface;

class RemoveDialog20Listener implements DialogInterface.OnClickListener {
    final Info info;

    RemoveDialog20Listener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
        info.removeDialog(20);
    }
}
