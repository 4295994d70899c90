/*
 * Logs a Write Review Clicked event when analyticsCategory is non-empty, then calls writeReview on
 * the Info activity.
 */
package com.brimefen;

import android.view.View;

class WriteReviewButtonListener implements View.OnClickListener {
    final Info info;

    WriteReviewButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        if (!(info.analyticsCategory == null || info.analyticsCategory.length() <= 0)) {
            info.trackEvent(info.analyticsCategory, "Write Review Clicked", info.analyticsLabel);
        }
        info.writeReview();
    }
}
