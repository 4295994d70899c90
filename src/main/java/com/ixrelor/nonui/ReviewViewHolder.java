/*
 * Caches the text views and thumbnail of one review row, stored as that row's tag.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.TextView;

class ReviewViewHolder {
	final ReviewListingAdapter adapter;
	TextView dateView;
	TextView detailsView;
	ImageView imageView;
	TextView titleView;

	ReviewViewHolder(ReviewListingAdapter reviewlistingadapter) {
		adapter = reviewlistingadapter;
	}
}
