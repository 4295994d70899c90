package com.brimefen;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
	final SearchListingPage page;

	ReloadClickListener2(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Same reload action as the page reload listener.
		page.reload();
	}

}
