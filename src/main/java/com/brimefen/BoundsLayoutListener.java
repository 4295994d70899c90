/*
 * Fits the map camera around every point in the page's marker list once the watched view has been
 * laid out, since a camera move to bounds needs the map view to have a size. The listener removes
 * itself on its first call, so the fit happens once.
 */
package com.brimefen;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;

class BoundsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SearchListingPage page;
	final View view;

	BoundsLayoutListener(SearchListingPage page, View view) {
		this.page = page;
		this.view = view;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (int i = 0; i < page.markerPoints.size(); i++) {
			builder.include(page.markerPoints.get(i));
		}
		// build() needs at least one included point.
		LatLngBounds bounds = builder.build();
		// Before Jelly Bean only the older, deprecated removal method exists; from Jelly Bean on
		// the newer one is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		try {
			// 50 is the padding in pixels kept between the bounds and the map edges; a failed move
			// is only logged.
			page.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
