/*
 * Closes the dining list screen on tap by finishing the activity passed to the constructor.
 */
package com.evvira.dashboard;

import android.view.View;

class DiningListCloseListener implements View.OnClickListener {

    final DiningList activity;

    DiningListCloseListener(DiningList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
