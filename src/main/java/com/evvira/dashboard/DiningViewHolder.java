package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

///
/// <summary>
/// Description:		This is a ViewHolder class which holds the views of a dining row.
/// </summary>
///

class DiningViewHolder {
	
	/**
	 * A fresh holder is built for each row, so it only serves as the row's tag.
	 */
	TextView title;
	TextView txtWho;
	ImageView imgDining;
	ImageView imgSmall;
	final DiningAdapter adapter;
	
	DiningViewHolder(DiningAdapter adapter) {
		this.adapter = adapter;
	}

}
