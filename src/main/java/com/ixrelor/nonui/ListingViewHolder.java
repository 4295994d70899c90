/*
 * Groups the views of one HeaderListingAdapter row; getView builds a fresh holder on each call and
 * never stores it as a tag.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.TextView;

class ListingViewHolder {
	final HeaderListingAdapter adapter;
	TextView addressView;
	TextView distanceView;
	ImageView favoriteIcon;
	ImageView iconView;
	TextView nameView;
	TextView titleView;
	TextView typeView;

	ListingViewHolder(HeaderListingAdapter headerlistingadapter) {
		adapter = headerlistingadapter;
	}
}
