/*
 * Click handler on the camera details that reloads the current camera's link into the web view.
 */
package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Plays the camera again: reloads its live picture.
 */
class TrafficDetailsPlayClick implements View.OnClickListener {
	final TrafficDetails activity;

	TrafficDetailsPlayClick(TrafficDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The progress shown here is hidden again by the web and chrome clients once the page
		// finishes loading.
		activity.showProgress("Loading");
		activity.cameraWebView.loadUrl(Global.locationState.getLink());
	}
}
