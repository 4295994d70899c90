/*
 * Flips page.whenShown and applies the new value to whenHideLayout through setViewVisible.
 */
package com.brimefen;

import android.view.View;

 class ToggleMFlagListener implements View.OnClickListener {
	final DetailsPage3 page;

	  ToggleMFlagListener(DetailsPage3 page) {
		this.page = page;
	}

	public void onClick(View view) {
		page.whenShown = !page.whenShown;
		page.setViewVisible(page.whenHideLayout, page.whenShown);
	}

}
