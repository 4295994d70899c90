/*
 * Caches the four views of one showtime row so a recycled row skips the view lookups.
 */
package com.brimefen;

import android.widget.Button;
import android.widget.TextView;

class ShowtimeViewHolder {
	TextView movieView;
	TextView nameView;	
	TextView streetView;
	Button buyButton;
	
	final ShowtimeAdapter adapter;

	ShowtimeViewHolder(ShowtimeAdapter adapter){
		this.adapter=adapter;
	}
}
