/*
 * Holds the four text views of one detail row and is attached to that row as its tag.
 */
package com.evvira.dashboard;

import android.widget.TextView;

class DiningDetailsViewHolder {
	
	TextView title;
	TextView txtWho;
	TextView distance;
	TextView description;
	final DiningDetailsAdapter adapter;
	
	DiningDetailsViewHolder(DiningDetailsAdapter adapter) {
		this.adapter = adapter;
	}
}
