/*
 * Dialog button handler that finishes the homelist activity for any button; this code does not
 * dismiss the dialog itself.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class HomelistDismissListener implements DialogInterface.OnClickListener {
    final StopDetail_homelist_transit homelist;

    HomelistDismissListener(StopDetail_homelist_transit h) {
        this.homelist = h;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.homelist.finish();
    }
}
