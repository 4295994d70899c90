package com.brimefen;

import android.view.View;

/**
 * Each click flips nahShown and shows or hides nahHideLayout to match it.
 */
class ToggleSectionFourListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	ToggleSectionFourListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.nahShown = !page.nahShown;
		page.setViewVisible(page.nahHideLayout, page.nahShown);
	}
}
