/*
 * Click handler that empties the search field and hides its clear icon, as there is nothing left
 * to clear.
 */
package com.brimefen;

import android.view.View;

class ClearSearchTextClickListener implements View.OnClickListener {
	final SearchListingPage page;

	ClearSearchTextClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.searchEdit.setText("");
		page.clearSearchIcon.setVisibility(View.GONE);
	}

}
