package com.brimefen;

import android.view.View;

/** Opens or closes the "when" section of the transit details screen. */
class ToggleSecondSectionListener2 implements View.OnClickListener {
	final Public_Transit_Details page;

	ToggleSecondSectionListener2(Public_Transit_Details page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The flag flips on each tap, and the section's visibility follows it.
		page.showWhen = !page.showWhen;
		page.setVisible(page.whenHideLayout, page.showWhen);
	}
}
