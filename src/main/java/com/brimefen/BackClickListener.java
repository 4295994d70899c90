/*
 * Click handler that closes the TransitListing activity it was built with by calling finish on it.
 */
package com.brimefen;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final TransitListing activity;

	BackClickListener(TransitListing activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
