package com.brimefen;

import android.view.View;

/**
 * Each click flips whenShown and shows or hides whenHideLayout to match it.
 */
class ToggleSectionTwoListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	ToggleSectionTwoListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.whenShown = ! page.whenShown;
		page.setViewVisible(page.whenHideLayout, page.whenShown);
	}
}
