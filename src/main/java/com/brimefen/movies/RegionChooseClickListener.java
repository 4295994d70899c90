package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

/**
 * The movie list's heading opens the region list, whose rows open the movie list again for the
 * chosen region.
 */
class RegionChooseClickListener implements View.OnClickListener {
	final MovieList movieList;

	RegionChooseClickListener(MovieList movieList) {
		this.movieList = movieList;
	}

	public void onClick(View v) {
		movieList.startActivity(new Intent(movieList, RegionList.class));
	}
}
