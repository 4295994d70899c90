/*
 * Passes every touch on the slide view to the activity's gesture detector and reports the touch
 * consumed only when the detector handled it.
 */
package com.brimefen;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
	final SlideShowActivity activity;

	SlideTouchListener(SlideShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

}
