package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.MovieListingPage;

/**
 * Opens the movie listing (movies, theatres and top ten) as the city guide's movies category.
 */
class MovieListingClickListener implements View.OnClickListener {
	final MovieDetails activity;

	MovieListingClickListener(MovieDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MovieListingPage.class);
		// categoryType and categoryText go together. Here 3 is sent with "Movies", and
		// DetailsPage3 gets 3 alone.
		intent.putExtra("categoryType", 3);
		intent.putExtra("categoryText", "Movies");
		activity.startActivity(intent);
	}
}
