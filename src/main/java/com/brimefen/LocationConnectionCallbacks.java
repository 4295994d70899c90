/*
 * Once the fused location client connects, it records whether a last fix exists and hands that
 * fix, possibly null, to MainApp. It then marks the location as ready and subscribes MainApp's
 * listener for later fixes.
 */
package com.brimefen;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Once the location client connects, takes its last fix and asks for updates.
 */
class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
	final MainApp app;

	LocationConnectionCallbacks(MainApp app) {
		this.app = app;
	}

	@Override
	public void onConnected(Bundle hint) {
		Location location = LocationServices.FusedLocationApi.getLastLocation(app.apiClient);
		app.setHasLocation(location != null);
		app.updateLocation(location);
		app.setLocationReady(true);
		LocationServices.FusedLocationApi.requestLocationUpdates(app.apiClient, LocationRequest.create(), app.locationListener);
	}

	/**
	 * A suspended connection is ignored here.
	 */
	@Override
	public void onConnectionSuspended(int cause) {
	}
}
