package com.brimefen;

import android.view.View;

/**
 * Each click flips wowShown and shows or hides wowHideLayout to match it.
 */
class ToggleSectionThreeListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	ToggleSectionThreeListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.wowShown = !page.wowShown;
		page.setViewVisible(page.wowHideLayout, page.wowShown);
	}
}
