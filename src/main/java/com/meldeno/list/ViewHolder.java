/*
 * Holds one list row's text and image views, so ListAdapter's recycled rows skip the findViewById
 * lookups.
 */
package com.meldeno.list;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	TextView listName;
	TextView viewCount;
	TextView createdBy;
	TextView bookCount;
	TextView recommendCount;
	ImageView image;
	final ListAdapter adapter;
	
	ViewHolder(ListAdapter adapter){
		this.adapter = adapter;
	}
	
	
	
}
