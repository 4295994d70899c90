/*
 * Stores the tapped item's index in selectedChoice and sets choiceMade, which AddToTripListener
 * clears again before inserting.
 */
package com.brimefen;

import android.content.DialogInterface;

class ChoiceSelectListener implements DialogInterface.OnClickListener {
    final Info info;

    ChoiceSelectListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
        info.selectedChoice = which;
        if (!info.choiceMade) {
            info.choiceMade = true;
        }
    }
}
