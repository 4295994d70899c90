package com.brimefen;

import android.view.View;

/**
 * The flag button: reports an issue with the venue.
 */
class VisitFlagClickListener implements View.OnClickListener {
    final Info info;

    VisitFlagClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        // Only forwards the tap; Info.reportIssue does the work.
        info.reportIssue();
    }
}
