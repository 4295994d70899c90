/*
 * Keeps a showtime row's theatre name, street and movie name views and its buy button, so the
 * adapter can rebind a recycled row.
 */
package com.ixrelor.nonui;

import android.widget.Button;
import android.widget.TextView;

class ShowtimeRowHolder 
{
	TextView nameView;
	TextView streetView;
	TextView movieNameView;
	Button buyButton;
	final ShowtimesListAdapter theatreAdapter;

	ShowtimeRowHolder(ShowtimesListAdapter theatreAdapter)
	{
		this.theatreAdapter = theatreAdapter;
	}
}
