package com.evvira.dashboard;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hides the progress when the camera page is fully loaded.
 */
class TrafficDetailsChromeClient extends WebChromeClient {
	final TrafficDetails activity;

	TrafficDetailsChromeClient(TrafficDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// Progress runs from 0 to 100; only a full load hides the indicator.
		if (progress == 100) {
			activity.hideProgress();
		}
	}
}
