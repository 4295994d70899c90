/*
 * Click handler that empties the second, place text field and hides the icon that clears it.
 */
package com.brimefen;

import android.view.View;

class ClearSecondTextClickListener implements View.OnClickListener {
	final SearchListingPage page;

	ClearSecondTextClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.nearEdit.setText("");
		page.clearPlaceIcon.setVisibility(View.GONE);
	}

}
