/*
 * Toggles the Where section: records a click event, flips wowOpen on the channel and starts a
 * height animation on whereHideLayout for that state.
 */
package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

class ToggleWhereAnimationListener implements View.OnClickListener {

    final DetailsEventChannel channel;

    ToggleWhereAnimationListener(DetailsEventChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        channel.trackScreen("Where", "Clicked", "");
        channel.wowOpen = !channel.wowOpen;
        // The flag's new value is what animateHeight receives.
        Animation whereAnimation = DetailsEventChannel.animateHeight(channel.whereHideLayout, channel.wowOpen);
        channel.whereHideLayout.setAnimation(whereAnimation);
        whereAnimation.start();
    }
}
