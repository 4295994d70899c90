/*
 * Finishes the event channel screen when the bound view is tapped, returning to the screen beneath
 * it in the back stack.
 */
package com.evvira.dashboard;

import android.view.View;

class DetailsEventCloseListener implements View.OnClickListener {

    final DetailsEventChannel channel;

    DetailsEventCloseListener(DetailsEventChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        channel.finish();
    }
}
