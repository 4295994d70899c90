package com.brimefen;

import android.view.View;

/**
 * The search button: hides the home panel so the search fields have the screen.
 */
class HomeHidePanelListener implements View.OnClickListener {
	final HomePage page;

	HomeHidePanelListener(HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// GONE rather than INVISIBLE, so the panel's space goes to the search fields.
		page.topLayout.setVisibility(View.GONE);
	}
}
