package com.brimefen;

import android.view.View;

class PageReloadClickListener implements View.OnClickListener {
	final SearchListingPage page;

	PageReloadClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The menu button shows or hides the slide menu.
		page.reload();
	}

}
