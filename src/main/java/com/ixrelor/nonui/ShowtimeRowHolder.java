package com.ixrelor.nonui;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches one showtime row's views together with the adapter that owns them.
 */
class ShowtimeRowHolder 
{
	TextView timeView;
	TextView infoView;
	TextView priceView;
	Button bookButton;
	final TheatreListAdapter theatreAdapter;

	ShowtimeRowHolder(TheatreListAdapter theatreAdapter)
	{
		this.theatreAdapter = theatreAdapter;
	}
}
