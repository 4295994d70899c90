/*
 * Switches from map to list by hiding the map container and swapping which of the map and list
 * buttons is visible.
 */
package com.brimefen;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
	final SearchListingPage page;

	ShowListClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.mapContainer.setVisibility(View.GONE);
		page.mapButton.setVisibility(View.VISIBLE);
		page.listButton.setVisibility(View.GONE);
	}

}
