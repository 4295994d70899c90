package com.brimefen;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Without a location client the app uses the saved city's coordinates.
 */
class LocationConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
	final MainApp app;

	LocationConnectionFailedListener(MainApp app) {
		this.app = app;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		app.setHasLocation(false);
		// The null location takes the same path as having no last fix.
		app.updateLocation(null);
		// Ready is still set, so screens waiting for a location go on.
		app.setLocationReady(true);
	}
}
