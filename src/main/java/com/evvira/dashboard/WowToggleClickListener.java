package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

/**
 * Flips the deal's wowOpen flag and opens or closes the Wow panel to match.
 */
class WowToggleClickListener implements View.OnClickListener {
	final DealsDetails activity;

	WowToggleClickListener(DealsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.wowOpen = !activity.wowOpen;
		// Flipped before animating, so animateHeight gets the state the Wow panel moves toward.
		Animation animation = DealsDetails.animateHeight(activity.wowHideLayout, activity.wowOpen);
		activity.wowHideLayout.setAnimation(animation);
		animation.start();
	}
}
