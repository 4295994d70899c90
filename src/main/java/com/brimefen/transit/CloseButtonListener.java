/*
 * Click handler that finishes its NearByStopList activity, the same action that BackButtonListener
 * takes.
 */
package com.brimefen.transit;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final NearByStopList activity;

    CloseButtonListener(NearByStopList nearByStopList) {
        activity = nearByStopList;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }

}
