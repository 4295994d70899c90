package com.brimefen.transit;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixrelor.nonui.Global;

/**
 * Once the map view has its size, fits the camera to the current location and the stop.
 */
class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final StopDetail activity;
	final View view;

	MapLayoutListener(StopDetail activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		LatLng current = new LatLng(Double.parseDouble(Global.latitude), Double.parseDouble(Global.longitude));
		LatLngBounds bounds = new LatLngBounds.Builder().include(current).include(activity.stopLocation).build();
		activity.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
	}
}
