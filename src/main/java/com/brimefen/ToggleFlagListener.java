/*
 * Flips page.whoShown and applies the new value to whoExpandLayout through setViewVisible.
 */
package com.brimefen;

import android.view.View;

class ToggleFlagListener implements View.OnClickListener {
	final DetailsPage3 page;

	 ToggleFlagListener(DetailsPage3 page) {
		this.page = page;
	}
	  
	public void onClick(View view) {
		page.whoShown = !page.whoShown;
		page.setViewVisible(page.whoExpandLayout, page.whoShown);
	}

}
