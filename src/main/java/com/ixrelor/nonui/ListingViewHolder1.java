/*
 * Keeps the text views, thumbnail and tinted photo strip of one ListingAdapter3 row, so a recycled
 * row can be rebound without findViewById.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ListingViewHolder1 
{
	TextView titleView;
	TextView typeView;
	ImageView imageView;
	TextView timeView;
	TextView addressView;
	TextView distanceView;
	LinearLayout photoLayout;
	final ListingAdapter3 adapter;

	ListingViewHolder1(ListingAdapter3 adapter)
	{
		this.adapter = adapter;
	}
}
