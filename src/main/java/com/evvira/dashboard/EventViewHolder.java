/*
 * Holds the three label views and four value views of one event row and is set as that row's tag.
 */
package com.evvira.dashboard;

import android.widget.TextView;

class EventViewHolder {
	
	TextView txtWho;
	TextView txtWhere;
	TextView txtWhen;
	TextView evntWho;
	TextView evnWhere;
	TextView evnWhen;
	TextView evnDistance;
	final EventsAdapter adapter;
	
	EventViewHolder(EventsAdapter adapter) {
		this.adapter = adapter;
	}

}
