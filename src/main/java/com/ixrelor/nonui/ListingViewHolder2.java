/*
 * Holds the title, phone, call, web and image views of a listing row, together with the
 * ListingContext that owns them.
 */
package com.ixrelor.nonui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ListingViewHolder2
{

	final ListingContext		owner;
	
	ListingViewHolder2(ListingContext owner)
	{
		this.owner=owner;
	}
	
	TextView titleView;
	TextView phoneView;
	Button callButton;
	Button webButton;
	ImageView imageView;
}
