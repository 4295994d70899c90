/*
 * Shows the map container, sets the page's current location from the global coordinates and swaps
 * the buttons, then queues a runnable that plots listings or sets up the map.
 */
package com.brimefen;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.ixrelor.nonui.Global;

class ShowMapClickListener implements View.OnClickListener {
	final SearchListingPage page;

	ShowMapClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.mapContainer.setVisibility(View.VISIBLE);
		page.currentLocation = new LatLng(Global.currentLatitude,
				Global.currentLongitude);
		page.mapButton.setVisibility(View.GONE);
		page.listButton.setVisibility(View.VISIBLE);
		// runOnUiThread runs the runnable at once when called on the UI thread, as a click handler
		// is.
		page.runOnUiThread(new MapStatusRunnable(this));
	}

}
