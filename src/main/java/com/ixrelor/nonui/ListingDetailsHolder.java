/*
 * Caches the title, arrival, time, label and image views of a ListingDetailsAdapter row so
 * recycled rows are rebound without lookups.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.TextView;

class ListingDetailsHolder
{

	final ListingDetailsAdapter	owner;
	
	ListingDetailsHolder(ListingDetailsAdapter owner)
	{
		this.owner = owner;
	}
	
	TextView titleView;
	TextView arriveView;
	TextView arriveTimeView;
	TextView listText;
	ImageView imageView;
	
}
