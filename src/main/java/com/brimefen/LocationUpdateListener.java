package com.brimefen;

import android.location.Location;
import android.os.Bundle;

/**
 * Hands each location fix on: to MainApp, which keeps it in Global, or to the user-location screen,
 * which looks up its address.
 */
class LocationUpdateListener implements com.google.android.gms.location.LocationListener, android.location.LocationListener {
	/**
	 * Exactly one of app and activity is non-null, depending on the constructor used.
	 */
	final MainApp app;
	final UserLocationActivity activity;

	LocationUpdateListener(MainApp app) {
		this.app = app;
		this.activity = null;
	}

	LocationUpdateListener(UserLocationActivity activity) {
		this.app = null;
		this.activity = activity;
	}

	/**
	 * One object serves both the fused location API and the Android LocationManager callbacks.
	 */
	@Override
	public void onLocationChanged(Location location) {
		if (app != null) {
			app.updateLocation(location);
		} else {
			// activity is never null here, since the other constructor set app.
			activity.onLocationFound(location);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
