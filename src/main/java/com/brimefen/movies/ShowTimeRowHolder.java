package com.brimefen.movies;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Keeps the time text and buy button of a show-time row for recycled rows.
 */
class ShowTimeRowHolder {
	final ShowTimeAdapter adapter;

	TextView timeView;
	ImageButton buyButton;

	ShowTimeRowHolder(ShowTimeAdapter adapter) {
		this.adapter = adapter;
	}

}
