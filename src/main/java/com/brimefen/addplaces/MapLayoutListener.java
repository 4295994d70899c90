package com.brimefen.addplaces;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Once the map view has its size, centres the camera on the place's pin.
 */
class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AddMyPlace activity;
	final View view;

	MapLayoutListener(AddMyPlace activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first, because global layout fires on every layout pass and the camera should
		// move only once.
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		// Zoom 17 shows the pin close up.
		activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentLatLng, 17));
	}
}
