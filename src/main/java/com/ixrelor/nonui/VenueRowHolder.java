/*
 * Caches one venue row's views for reuse through the row tag; checked starts false.
 */
package com.ixrelor.nonui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class VenueRowHolder {

	TextView titleView;
	TextView addressView;
	TextView distanceView;
	Button actionButton;
	ImageView iconView;
	boolean checked = false;
	final VenueListAdapter owner;

	VenueRowHolder(VenueListAdapter adapter){
		owner = adapter;
	}

}
