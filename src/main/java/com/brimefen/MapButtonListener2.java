package com.brimefen;

import android.view.View;

import com.ixrelor.utility.Logger;

/** Map button of the movie listing; like the listing page's, it only logs the click. */
class MapButtonListener2 implements View.OnClickListener {
	final MovieListingPage page;

	MapButtonListener2(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// This logs under the ListingPage tag and opens no map.
		Logger.debug("ListingPage", "mapBtn clicked");
	}
}
