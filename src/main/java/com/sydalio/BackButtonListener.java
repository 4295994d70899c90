/*
 * Closes the map screen it was built with whenever the view it listens to is tapped.
 */
package com.sydalio;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final SingleMapActivity activity;

    BackButtonListener(SingleMapActivity singleMapActivity) {
        activity = singleMapActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
