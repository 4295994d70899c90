package com.brimefen;

import android.view.View;

/** Movies tab of the movie listing: reloads the list as that tab, without refine. */
class MoviesTabListener implements View.OnClickListener {
	final MovieListingPage page;

	MoviesTabListener(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// listType 1 is the movies tab. Refine is dropped before checkInternet reloads.
		page.listType = 1;
		page.refinedListing = false;
		page.checkInternet();
	}
}
