/*
 * Toggles the How section open or closed: it logs the click, flips the channel's whyOpen flag and
 * animates howHideLayout's height to match.
 */
package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

class ToggleHowAnimationListener implements View.OnClickListener {

    final DetailsEventChannel channel;

    ToggleHowAnimationListener(DetailsEventChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        channel.trackScreen("How", "Clicked", "");

        // Flipped before animateHeight is called, so it receives the new state.
        channel.whyOpen = !channel.whyOpen;
        Animation howAnimation = DetailsEventChannel.animateHeight(channel.howHideLayout, channel.whyOpen);
        channel.howHideLayout.setAnimation(howAnimation);
        howAnimation.start();
    }
}
