/*
 * Holds the six views of one row_for_all_list row. TripRowAdapter.getView looks them up once per
 * inflated row and then reuses them through the view's tag.
 */
package com.meldeno.list;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one list row.
 */
class RowViewHolder {

	TextView nameView;
	TextView createdByView;
	TextView viewCountView;
	TextView bookView;
	TextView recommendedView;
	ImageView imageView;
	
	final  TripRowAdapter owner;

	RowViewHolder(TripRowAdapter adapter) {
		this.owner = adapter;
	}
}
