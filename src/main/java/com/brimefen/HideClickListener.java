/*
 * This opens a maps directions URL in whichever app handles it. The route runs from the app-wide
 * Global coordinates to the ones given at construction.
 */
package com.brimefen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Opens directions from the current location to the venue's latitude and longitude.
 */
class HideClickListener implements View.OnClickListener {
	final DetailsPage1 page;
	final String latitude;
	final String longitude;

	HideClickListener(DetailsPage1 page, String latitude, String longitude) {
		this.page = page;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public void onClick(View v) {
		// The coordinates are joined as plain, unencoded text, for example
		// saddr=40.7,-74.0&daddr=40.75,-73.98.
		String uri = "http://maps.google.com/maps?saddr=" + Global.latitude + "," + Global.longitude + "&daddr=" + latitude + "," + longitude;
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
