/*
 * Caches the row's title, phone, call, web and image views so AirportListAdapter can rebind
 * recycled rows without looking them up again.
 */
package com.ixrelor.nonui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AirportViewHolder
{

	final AirportListAdapter	owner;
	
	AirportViewHolder(AirportListAdapter owner)
	{
		this.owner=owner;
	}
	
	TextView titleView;
	TextView phoneView;
	Button callButton;
	Button webButton;
	ImageView imageView;
}
