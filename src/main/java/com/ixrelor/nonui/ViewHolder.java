/*
 * Keeps one inflated row's child views so ListingAdapter can rebind a recycled row without looking
 * them up again.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	
	TextView title;
	TextView type;
	TextView address;
	TextView distance;
	TextView date;
	LinearLayout photoLayout;
	ImageView image;

	final ListingAdapter adapter;
	
	ViewHolder(ListingAdapter adapter) {
	    this.adapter = adapter;
	} 
}
