/*
 * Holds the zoomed picture screen and finishes it on a click of the view it is attached to.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the zoomed picture.
 */
class ImageZoomCloseListener implements View.OnClickListener {
	final ImageZoomActivity activity;

	ImageZoomCloseListener(ImageZoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
