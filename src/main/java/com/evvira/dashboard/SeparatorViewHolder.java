package com.evvira.dashboard;

import android.widget.ImageView;

///
/// <summary>
/// Description:		This is a ViewHolder class for the Separator image in the list.
/// </summary>
///

class SeparatorViewHolder {
	/**
	 * Shows the image whose URL is the item's list description.
	 */
	ImageView separator;
	final DiningAdapter adapter;
	
	SeparatorViewHolder(DiningAdapter adapter) {
		this.adapter = adapter;
	}

}
