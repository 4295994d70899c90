package com.sydalio;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Once the map view has its size, fits the camera to the current location and the destination.
 */
class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SingleMapActivity activity;
    final View view;

    MapLayoutListener(SingleMapActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the camera is fitted only once; later layout passes would otherwise
        // move it back each time.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LatLngBounds bounds = new LatLngBounds.Builder().include(activity.currentLocation).include(activity.destination).build();
        // newLatLngBounds needs the view's size, which is why this waits for layout; 50 is the
        // padding in pixels kept around both points.
        activity.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }
}
