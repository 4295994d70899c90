/*
 * Logs an Added to MyPlaces event when analyticsCategory is non-empty, then starts AddPlaceTask
 * for the Info activity.
 */
package com.brimefen;

import android.view.View;

class MyPlacesButtonListener implements View.OnClickListener {
    final Info info;

    MyPlacesButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        if (info.analyticsCategory != null && info.analyticsCategory.length() > 0) {
            info.trackEvent(info.analyticsCategory, "Added to MyPlaces", info.analyticsLabel);
        }
        new AddPlaceTask(info).execute(new Void[0]);
    }
}
