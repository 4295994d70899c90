/*
 * Records a Back Button Clicked event under analyticsCategory when that category is non-empty,
 * then finishes the Info activity.
 */
package com.brimefen;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final Info info;

    BackButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        if (!(info.analyticsCategory == null || info.analyticsCategory.length() <= 0)) {
            info.trackEvent(info.analyticsCategory, "Back Button Clicked", info.analyticsLabel);
        }
        info.finish();
    }
}
