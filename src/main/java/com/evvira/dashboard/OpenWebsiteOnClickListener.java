/*
 * Opens DivumWebView with the ticket URL from Global.locationState, passed through
 * AppUtils.toFullUrl, and uses the event title as its heading.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.brimefen.DivumWebView;

/**
 * Opens the event's ticket page in the in-app web view, titled with the event.
 */
class OpenWebsiteOnClickListener implements View.OnClickListener {
	final EventsDetails activity;

	OpenWebsiteOnClickListener(EventsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = Global.locationState.getTicketUrl();
		// A null or empty URL stops here with a toast, so the web view never opens with nothing to
		// load.
		if (url == null || url.length() == 0) {
			activity.showToast("No tickets page for this event.");
			return;
		}
		Intent intent = new Intent(activity, DivumWebView.class);
		Bundle b = new Bundle();
		b.putString("url", AppUtils.toFullUrl(url));
		b.putString("heading", Global.locationState.getTitle());
		intent.putExtras(b);
		activity.startActivity(intent);
	}
}
