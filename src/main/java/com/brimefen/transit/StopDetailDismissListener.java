/*
 * Dialog button handler that finishes the StopDetail activity, whichever button was pressed; the
 * which argument is ignored.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class StopDetailDismissListener implements DialogInterface.OnClickListener {
    final StopDetail detail;

    StopDetailDismissListener(StopDetail d) {
        this.detail = d;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.detail.finish();
    }
}
