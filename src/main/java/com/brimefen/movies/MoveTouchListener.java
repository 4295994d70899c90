/*
 * Returns true only for ACTION_MOVE, so the view consumes drags while taps and other actions still
 * reach it.
 */
package com.brimefen.movies;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchListener implements View.OnTouchListener {
	final SessionList sessionList;
	MoveTouchListener(SessionList sl) {
		super();
		sessionList = sl;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return (event.getAction() == MotionEvent.ACTION_MOVE);

	}

}
