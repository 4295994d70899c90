package com.brimefen;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
	final SearchListingPage page;

	ReloadClickListener2(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Search is this screen, so its menu entry only closes the menu.
		page.reload();
	}

}
