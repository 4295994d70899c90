/*
 * On a click, hands the dialer a tel: URI built from the phone number of the station in
 * Global.locationState, so the number shows without being called.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Dials the gas station.
 */
class DialPhoneListener implements View.OnClickListener {
	final GasDetails activity;

	DialPhoneListener(GasDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Global.locationState.getPhoneNumber())));
	}
}
