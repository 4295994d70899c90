/*
 * Caches the three text views of one place row, so recycled rows skip findViewById lookups.
 */
package com.brimefen.settings;

import android.widget.TextView;

class MyPlaceViewHolder 
{
	final AddMyPlaceList activity;
	TextView nameView;
	TextView addressView;
	TextView distanceView;
	MyPlaceViewHolder(AddMyPlaceList a)
	{
		activity=a;
	}
}
