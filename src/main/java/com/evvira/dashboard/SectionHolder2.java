/*
 * Holds a layout and a title view for WeatherListAdapter; the constructor sets only the adapter.
 */
package com.evvira.dashboard;

import android.widget.RelativeLayout;
import android.widget.TextView;

class SectionHolder2 {
	RelativeLayout layout;
	TextView titleView;
	final WeatherListAdapter adapter;

	SectionHolder2(WeatherListAdapter adapter) {
		this.adapter=adapter;
	}
}
