package com.brimefen;

import android.view.View;

/** Back button of the movie listing. */
class CloseListingListener implements View.OnClickListener {
	final MovieListingPage page;

	CloseListingListener(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Finishing returns to whichever screen started the listing.
		page.finish();
	}
}
