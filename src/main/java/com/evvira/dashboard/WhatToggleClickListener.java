package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

/**
 * Flips the deal's whatOpen flag and opens or closes the What panel to match.
 */
class WhatToggleClickListener implements View.OnClickListener {
	final DealsDetails activity;

	WhatToggleClickListener(DealsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag flips first, so animateHeight receives the new state: true opens the panel,
		// false closes it.
		activity.whatOpen = !activity.whatOpen;
		Animation animation = DealsDetails.animateHeight(activity.whatHideLayout, activity.whatOpen);
		activity.whatHideLayout.setAnimation(animation);
		animation.start();
	}
}
