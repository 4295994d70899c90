package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

/**
 * Flips the deal's whereOpen flag and opens or closes the Where panel to match.
 */
class WhereToggleClickListener implements View.OnClickListener {
	final DealsDetails activity;

	WhereToggleClickListener(DealsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Flipped before animating, so animateHeight gets the state the Where panel moves toward.
		activity.whereOpen = !activity.whereOpen;
		Animation animation = DealsDetails.animateHeight(activity.whereHideLayout, activity.whereOpen);
		activity.whereHideLayout.setAnimation(animation);
		animation.start();
	}
}
