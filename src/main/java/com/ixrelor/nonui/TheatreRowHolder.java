/*
 * Caches the views of one theatre row, looked up once when the row is inflated and then reused
 * through the row's tag.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TheatreRowHolder {

	TextView titleView;
	TextView typeView;
	TextView addressView;

	TextView verdictInfoView;
	TextView verdictTitleView;
	TextView distanceView;
	RelativeLayout photoRow;
	ImageView favIcon;
	ImageView ticketIcon;
	final TheatreListAdapter owner;

	TheatreRowHolder(TheatreListAdapter adapter) {
		owner = adapter;
	}

}
