package com.brimefen.movies;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes move events by returning true; any other touch action returns false and gets the view's
 * normal handling.
 */
class ShowTimeTouchListener implements View.OnTouchListener {

	final ShowTimeList activity;

	ShowTimeTouchListener(ShowTimeList activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return true;

		}
		return false;
	}

}
