/*
 * Click handler that opens the city guide screen and finishes the search page, so Back from the
 * guide does not return to it.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

class CityGuideClickListener4 implements View.OnClickListener {
	final SearchListingPage page;

	CityGuideClickListener4(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(page.getApplicationContext(), CityGuide.class);
		page.startActivity(intent);
		page.finish();
	}

}
