/*
 * Click handler on the deal details that opens DivumWebView with the url and title of the deal
 * held in Global.locationState, passed together as one Bundle of extras.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;
import com.ixrelor.nonui.Global;

/**
 * Opens the deal's page (Global.locationState's URL) in DivumWebView to buy it.
 */
class WebClickListener implements View.OnClickListener {
	final DealsDetails activity;

	WebClickListener(DealsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openWeb = new Intent();
		// The class is set against the application context, while the start call below goes
		// through the activity.
		openWeb.setClass(activity.getApplicationContext(), DivumWebView.class);
		Bundle b = new Bundle();
		b.putString("url", Global.locationState.getUrl());
		b.putString("heading", Global.locationState.getTitle());
		openWeb.putExtras(b);
		activity.startActivity(openWeb);
	}
}
