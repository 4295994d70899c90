/*
 * Returns from the price screen to CityGuide by starting it as a new activity; the price activity
 * is not finished.
 */
package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class PriceBackClickListener implements View.OnClickListener {
	final PriceListAndBuyTicket activity;

	PriceBackClickListener(PriceListAndBuyTicket activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CityGuide.class);
		activity.startActivity(intent);
	}
}
