/*
 * Logs a Direction Button Clicked event when analyticsCategory is non-empty, then hands off to the
 * Info activity's openDirections.
 */
package com.brimefen;

import android.view.View;

class DirectionButtonListener implements View.OnClickListener {
    final Info info;

    DirectionButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        if (!(info.analyticsCategory == null || info.analyticsCategory.length() <= 0)) {
            info.trackEvent(info.analyticsCategory, "Direction Button Clicked", info.analyticsLabel);
        }
        info.openDirections();
    }
}
