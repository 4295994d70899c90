package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one widget row of the AddMore list.
 */
class AddMoreViewHolder {
	/**
	 * Through the adapter, row listeners reach adapter.activity.items, the list the rows show.
	 */
	final AddMoreAdapter adapter;
	TextView titleView, messageView;
	ImageView iconView, checkView;
	RelativeLayout rootLayout;

	AddMoreViewHolder(AddMoreAdapter adapter) {
		this.adapter = adapter;
	}
}
