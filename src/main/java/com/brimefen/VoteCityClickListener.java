package com.brimefen;

import android.content.Intent;
import android.view.View;

/**
 * Opens the vote for a city that the list does not have yet.
 */
class VoteCityClickListener implements View.OnClickListener {
	final Citychange activity;

	VoteCityClickListener(Citychange activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Citychange does not finish, so leaving the vote screen lands back here.
		activity.startActivity(new Intent(activity, Citychange_VFUC.class));
	}
}
