/*
 * Flips page.whatShown and applies the new value to whatExpandHideLayout through setViewVisible.
 */
package com.brimefen;

import android.view.View;

 class ToggleLFlagListener implements View.OnClickListener {
	final DetailsPage3 page;

	  ToggleLFlagListener(DetailsPage3 page) {
		this.page = page;
	}

	public void onClick(View view) {
		page.whatShown = !page.whatShown;
		page.setViewVisible(page.whatExpandHideLayout, page.whatShown);
	}

}
