/*
 * Holds one recent-location row's text views, so recycled rows need no new lookups.
 */
package com.brimefen.settings;

import android.widget.TextView;

class RecentLocationViewHolder 
{
	final RecentLocation activity;
	TextView nameView;
	TextView addressView;
	TextView distanceView;
	RecentLocationViewHolder(RecentLocation a)
	{
		activity=a;
	}
}
