/*
 * Cancels whichever dialog reports the click, ignoring which button was pressed.
 */
package com.brimefen;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PostWallDialogListener owner;

    CancelClickListener(PostWallDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
