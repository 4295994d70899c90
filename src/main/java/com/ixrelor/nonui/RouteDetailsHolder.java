package com.ixrelor.nonui;

import android.widget.TextView;

/**
 * View holder for a RouteDetailsAdapter row.
 */
class RouteDetailsHolder
{

	final RouteDetailsAdapter	owner;
	
	RouteDetailsHolder(RouteDetailsAdapter owner)
	{
		this.owner = owner;
	}
	
	TextView descriptionView;
}
