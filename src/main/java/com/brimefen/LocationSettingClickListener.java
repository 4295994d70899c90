/*
 * Click handler that opens the location settings screen and finishes the search page, so it is not
 * left in the back stack.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.brimefen.settings.NewLocationSetting;

class LocationSettingClickListener implements View.OnClickListener {
	final SearchListingPage page;

	LocationSettingClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(page.getApplicationContext(), NewLocationSetting.class);
		page.startActivity(intent);
		page.finish();
	}
}
