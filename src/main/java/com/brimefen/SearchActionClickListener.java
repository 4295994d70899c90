/*
 * Click handler that asks the search page to show its promo dialog.
 */
package com.brimefen;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {
	final SearchListingPage page;

	SearchActionClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.showPromoDialog();
		
	}

}
