package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

/**
 * Flips the deal's whenOpen flag and opens or closes the When panel to match.
 */
class WhenToggleClickListener implements View.OnClickListener {
	final DealsDetails activity;

	WhenToggleClickListener(DealsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Flipped before animating, so animateHeight gets the state the When panel moves toward.
		activity.whenOpen = !activity.whenOpen;
		Animation animation = DealsDetails.animateHeight(activity.whenHideLayout, activity.whenOpen);
		activity.whenHideLayout.setAnimation(animation);
		animation.start();
	}
}
