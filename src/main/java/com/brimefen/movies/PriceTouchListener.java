package com.brimefen.movies;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for move events so they are consumed and go no further; any other action returns
 * false and is handled normally.
 */
class PriceTouchListener implements View.OnTouchListener {

	final PriceListAndBuyTicket activity;

	PriceTouchListener(PriceListAndBuyTicket activity) {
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
