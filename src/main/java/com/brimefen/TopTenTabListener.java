package com.brimefen;

import android.view.View;

/** Top ten tab of the movie listing: reloads the list as that tab, without refine. */
class TopTenTabListener implements View.OnClickListener {
	final MovieListingPage page;

	TopTenTabListener(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// 3 selects the top ten tab; clearing refinedListing drops any refine.
		page.listType = 3;
		page.refinedListing = false;
		page.checkInternet();
	}
}
