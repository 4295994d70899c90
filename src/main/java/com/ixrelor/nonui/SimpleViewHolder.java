/*
 * Caches a row's title view; SimpleListingAdapter stores it as that row's tag.
 */
package com.ixrelor.nonui;

import android.widget.TextView;

class SimpleViewHolder {
	final SimpleListingAdapter adapter;
	TextView titleView;

	SimpleViewHolder(SimpleListingAdapter simplelistingadapter) {
		adapter = simplelistingadapter;
	}
}
