package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.DetailsPage3;

/**
 * Opens the details and show times of this movie, which the dashboard left in Global.userProfile.
 */
class MovieDetailsRightClickListener implements View.OnClickListener {
	final MovieDetails activity;

	MovieDetailsRightClickListener(MovieDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DetailsPage3.class);
		// The same categoryType 3 that MovieListingClickListener sends with "Movies"; keep the two
		// in step.
		intent.putExtra("categoryType", 3);
		activity.startActivity(intent);
	}
}
