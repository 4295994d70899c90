/*
 * Click handler for the map button of TransitListing; all it does is write a debug log entry.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.Logger;

class MapClickListener implements View.OnClickListener {

	final TransitListing activity;

	MapClickListener(TransitListing activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		Logger.debug("TransistListingPage", "mapBtn clicked");
	}
}
