package com.evvira.dashboard;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the camera page in the screen's web view and hides the progress once it has loaded.
 */
class TrafficDetailsWebClient extends WebViewClient {
	final TrafficDetails activity;

	TrafficDetailsWebClient(TrafficDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Cleared on every finished page, so after any load the screen counts as past its first.
		activity.firstLoad = false;
		activity.hideProgress();
	}
}
