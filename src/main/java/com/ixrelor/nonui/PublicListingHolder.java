/*
 * Caches the grid, title, type, distance, photo area and thumbnail views of a PublicListingAdapter
 * row.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PublicListingHolder
{

	final PublicListingAdapter	owner;

	PublicListingHolder(PublicListingAdapter owner)
	{
		this.owner = owner;
	}

	LinearLayout imagesLayout;
	TextView     titleView;
	TextView     typeView;
	TextView     distanceView;

	LinearLayout photoLayout;
	ImageView    leftImage;
}
