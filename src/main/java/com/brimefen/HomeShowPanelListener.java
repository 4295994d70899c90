package com.brimefen;

import android.view.View;

/**
 * The inner search button: brings the home panel back.
 */
class HomeShowPanelListener implements View.OnClickListener {
	final HomePage page;

	HomeShowPanelListener(HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// This undoes HomeHidePanelListener, and the panel takes its space back.
		page.topLayout.setVisibility(View.VISIBLE);
	}
}
