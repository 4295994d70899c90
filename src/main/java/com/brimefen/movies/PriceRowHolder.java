package com.brimefen.movies;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one price row so recycled rows skip findViewById; the adapter field is only
 * stored.
 */
class PriceRowHolder {
	final PriceListAdapter adapter;

	TextView descriptionView;
	ImageButton buyButton;

	RelativeLayout outerLayout;

	PriceRowHolder(PriceListAdapter adapter) {
		this.adapter = adapter;
	}

}
