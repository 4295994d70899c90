/*
 * Click handler on the event details that flips whereExpanded and animates whereHideLayout to
 * match.
 */
package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;

/**
 * Opens or closes the "Where" section of the event details.
 */
class WhereExpandListener implements View.OnClickListener {
	final EventsDetails activity;

	WhereExpandListener(EventsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag is flipped first, so expandCollapse receives the new state rather than the old
		// one.
		activity.whereExpanded = !activity.whereExpanded;
		Animation a = EventsDetails.expandCollapse(activity.whereHideLayout, activity.whereExpanded);
		activity.whereHideLayout.startAnimation(a);
	}
}
