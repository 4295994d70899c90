package com.brimefen;

import android.view.View;

/**
 * Each click flips whereShown and shows or hides whereHideLayout to match it.
 */
class ToggleSectionOneListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	ToggleSectionOneListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.whereShown = ! page.whereShown;
		page.setViewVisible(page.whereHideLayout, page.whereShown);
	}
}
