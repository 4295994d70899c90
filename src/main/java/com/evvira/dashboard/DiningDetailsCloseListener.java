/*
 * Finishes the dining details screen on tap, so the back stack shows whatever screen launched it.
 */
package com.evvira.dashboard;

import android.view.View;

class DiningDetailsCloseListener implements View.OnClickListener {

    final DiningDetails activity;

    DiningDetailsCloseListener(DiningDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
