package com.brimefen;

import android.view.View;

/** Opens or closes the "where" section of the transit details screen. */
class ToggleFirstSectionListener2 implements View.OnClickListener {
	final Public_Transit_Details page;

	ToggleFirstSectionListener2(Public_Transit_Details page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The flag flips on each tap, and the section's visibility follows it.
		page.showWhere = !page.showWhere;
		page.setVisible(page.whereHideLayout, page.showWhere);
	}
}
