package com.brimefen.movies;

import android.widget.TextView;

/**
 * Keeps the three text views of a session row so recycled rows skip lookups.
 */
class SessionRowHolder {
	TextView screenView;

	TextView showTimesView;

	TextView venueView;
	
	final SessionListAdapter adapter;

	SessionRowHolder(SessionListAdapter adapter) {
		this.adapter = adapter;
	}

}
