package com.brimefen;

import android.view.View;

/** Refine button of the movie listing: opens the refine popup. */
class ListingRefreshListener implements View.OnClickListener {
	final MovieListingPage page;

	ListingRefreshListener(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Nothing is reloaded here; only the refine popup opens.
		page.showRefinePopup();
	}
}
