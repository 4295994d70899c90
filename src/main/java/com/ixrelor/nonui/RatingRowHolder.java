/*
 * Caches one rating row's views; filled once on inflation and reused from the row's tag.
 */
package com.ixrelor.nonui;

import android.widget.RelativeLayout;
import android.widget.TextView;

class RatingRowHolder {

	TextView titleView;
	TextView verdictView;
	TextView addressView;
	RelativeLayout row;
	TextView distanceView;

	TextView mheView;
	final RatingListAdapter owner;

	RatingRowHolder(RatingListAdapter adapter) {
		owner = adapter;
	}

}
