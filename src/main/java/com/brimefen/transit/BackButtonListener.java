/*
 * Click handler that finishes the NearByStopList activity it was built with, which closes that
 * screen.
 */
package com.brimefen.transit;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final NearByStopList activity;

    BackButtonListener(NearByStopList nearByStopList) {
        activity = nearByStopList;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }

}
