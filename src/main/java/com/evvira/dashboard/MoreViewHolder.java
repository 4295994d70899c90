/*
 * Holds the button layout and label text of the More Events row in EventsAdapter.
 */
package com.evvira.dashboard;

import android.widget.RelativeLayout;
import android.widget.TextView;

class MoreViewHolder {
	
	RelativeLayout layout;
	TextView more;
	final EventsAdapter adapter;
	
	MoreViewHolder(EventsAdapter adapter) {
		this.adapter = adapter;
	}

}
