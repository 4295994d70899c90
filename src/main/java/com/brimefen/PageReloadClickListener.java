package com.brimefen;

import android.view.View;

class PageReloadClickListener implements View.OnClickListener {
	final SearchListingPage page;

	PageReloadClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Rebuilds the listing page through the page's own reload logic.
		page.reload();
	}

}
