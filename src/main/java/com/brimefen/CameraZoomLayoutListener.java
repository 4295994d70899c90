/*
 * Centres the map once the watched view has been laid out, then stops listening. The page's target
 * location is used when set, else its current location, and the zoom depends on how many listings
 * the page holds.
 */
package com.brimefen;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;

class CameraZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SearchListingPage page;
	final View view;

	CameraZoomLayoutListener(SearchListingPage page, View view) {
		this.page = page;
		this.view = view;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		if (page.targetLocation != null) {
			// More than three listings zoom out to level 10 for a wider area; e.g. 4 listings give
			// 10, 3 give 14, and no target always gives 14.
			if (page.listings.size() > 3) {
				page.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
						page.targetLocation, 10));
			} else {
				page.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
						page.targetLocation, 14));
			}
		} else {
			page.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
					page.currentLocation, 14));
		}
	}

}
