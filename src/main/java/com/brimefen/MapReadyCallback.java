/*
 * Stores the map once it is ready and plots the page's current location on it; a null map is
 * stored but nothing is plotted.
 */
package com.brimefen;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {
	final SearchListingPage page;

	MapReadyCallback(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		page.map = googleMap;
		if (page.map != null) {
			page.plotCurrentLocation();
		}
	}

}
