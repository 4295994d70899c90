/*
 * Caches the title TextView of a SimpleListAdapter row.
 */
package com.ixrelor.nonui;

import android.widget.TextView;

class SimpleListHolder {
	final SimpleListAdapter	adapter;
	
	SimpleListHolder(SimpleListAdapter owner)
	{
		this.adapter = owner;
	}
	
	TextView titleView;

}
