/*
 * Finishes the ESB activity when the view this listener is set on is tapped.
 */
package com.evvira.dashboard;

import android.view.View;

class EsbCloseListener implements View.OnClickListener {

    final ESB activity;

    EsbCloseListener(ESB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
