/*
 * Dialog button handler that stores the typed text in Info's shared comment field, then calls
 * postToWall on the same Info.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Keeps the typed wall comment and posts it.
 */
class WallPostOkListener implements DialogInterface.OnClickListener {
    final Info info;
    final EditText input;

    WallPostOkListener(Info info, EditText input) {
        this.info = info;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        info.comment = input.getText().toString();
        info.postToWall();
    }
}
