package com.brimefen.transit;

import android.app.Activity;

import com.sydalio.MapInfoWindowAdapter;

/**
 * Info window of the transit and place-picking maps: the marker's title over its snippet.
 */
public class TransitInfoWindowAdapter extends MapInfoWindowAdapter {

	public TransitInfoWindowAdapter(Activity activity) {
		// All behaviour comes from MapInfoWindowAdapter; only the activity is passed on.
		super(activity);
	}
}
