package com.brimefen.transit;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Runs once, when the map view is laid out: centres the camera on the stop at zoom 14.
 */
class MapLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
	final StopDetail_homelist_transit detail;
	final View view;

	MapLayoutListener2(StopDetail_homelist_transit detail, View view) {
		this.detail = detail;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first, because global layout fires on every layout pass; later layouts leave the
		// camera where the user put it.
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		detail.map.moveCamera(CameraUpdateFactory.newLatLngZoom(detail.stopLocation, 14));
	}
}
