/*
 * Ends the MovieDetails activity when its close view is tapped.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the movie details screen.
 */
class MovieDetailsCloseListener implements View.OnClickListener {
	final MovieDetails activity;

	MovieDetailsCloseListener(MovieDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
