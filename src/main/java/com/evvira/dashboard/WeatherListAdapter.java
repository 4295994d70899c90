package com.evvira.dashboard;

import android.content.Context;

import com.ixrelor.nonui.AttractionItem;

import java.util.List;

/**
 * The context and rows that the forecast row holders and their link and deals listeners work on.
 */
class WeatherListAdapter {
	/**
	 * Holds only the context and rows; it is not itself a list adapter.
	 */
	final Context context;
	final List<AttractionItem> items;

	WeatherListAdapter(Context context, List<AttractionItem> items) {
		this.context = context;
		this.items = items;
	}
}
