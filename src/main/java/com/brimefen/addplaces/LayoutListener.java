/*
 * Centres the AddMyPlace map at zoom 14 once the watched view has been laid out, on the saved
 * location if one exists or else on the current location.
 */
package com.brimefen.addplaces;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AddMyPlace place;
    final View view;

    LayoutListener(AddMyPlace place, View view) {
        this.place = place;
        this.view = view;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        // The listener removes itself on the first call so the camera moves only once; API levels
        // below 16 only offer the older removal method name.
        if (Build.VERSION.SDK_INT < 16) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        System.out.println("dsdnsmnds : " + place.savedLatLng);
        if (place.savedLatLng != null) {

            place.map.moveCamera(CameraUpdateFactory.newLatLngZoom(place.savedLatLng, 14));
        } else {
            place.map.moveCamera(CameraUpdateFactory.newLatLngZoom(place.currentLatLng, 14));
        }

    }

}
