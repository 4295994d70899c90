package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.LoginPage;

/**
 * Stashes the trending place, or unstashes it when it is stashed; without a signed-in user it
 * opens the login page.
 */
class TrendingDetailsFavoriteClick implements View.OnClickListener {
	final TrendingDetails activity;

	TrendingDetailsFavoriteClick(TrendingDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The user id is read from the preferences again on every tap.
		if (activity.preferences.getString("userid", "").length() > 0) {
			// Disabled before the task starts, so further taps start no second stash request while
			// it stays disabled.
			activity.stashedButton.setEnabled(false);
			activity.progressBar.setVisibility(View.VISIBLE);
			new StashVenueTask(activity).execute();
		} else {
			activity.startActivity(new Intent(activity, LoginPage.class));
		}
	}
}
