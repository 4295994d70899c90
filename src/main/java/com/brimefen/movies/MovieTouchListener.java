/*
 * Consumes move events on a row's image so it cannot scroll; other actions return false and are
 * handled normally.
 */
package com.brimefen.movies;

import android.view.MotionEvent;
import android.view.View;

class MovieTouchListener implements View.OnTouchListener {
	final MovieListAdapter adapter;

	MovieTouchListener(MovieListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return true;

		}
		return false;
	}

}
