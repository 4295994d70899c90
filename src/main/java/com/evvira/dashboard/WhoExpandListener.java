/*
 * Click handler on the event details that flips whoExpanded and animates whoHideLayout to match.
 */
package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

/**
 * Opens or closes the "Who" section of the event details.
 */
class WhoExpandListener implements View.OnClickListener {
	final EventsDetails activity;

	WhoExpandListener(EventsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag is flipped first, so expandCollapse receives the new state rather than the old
		// one.
		activity.whoExpanded = !activity.whoExpanded;
		Animation a = EventsDetails.expandCollapse(activity.whoHideLayout, activity.whoExpanded);
		activity.whoHideLayout.startAnimation(a);
	}
}
