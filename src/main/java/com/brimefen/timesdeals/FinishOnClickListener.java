/*
 * Dialog button handler that closes the deals list activity; it serves as the OK action of the
 * no-connection dialog.
 */
package com.brimefen.timesdeals;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final TimesDealActivity activity;

    FinishOnClickListener(TimesDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
