package com.brimefen;

import android.view.View;

/** Theatres tab of the movie listing: reloads the list as that tab, without refine. */
class TheatersTabListener implements View.OnClickListener {
	final MovieListingPage page;

	TheatersTabListener(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// 2 selects the theatres tab; clearing refinedListing drops any refine.
		page.listType = 2;
		page.refinedListing = false;
		page.checkInternet();
	}
}
