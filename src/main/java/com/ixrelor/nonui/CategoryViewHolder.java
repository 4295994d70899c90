/*
 * Holds the checkbox that RefineAdapter.getView looks up for one row.
 */
package com.ixrelor.nonui;

import android.widget.CheckBox;

class CategoryViewHolder {
	final RefineAdapter adapter;
	CheckBox checkBox;

	CategoryViewHolder(RefineAdapter refineadapter) {
		adapter = refineadapter;
	}
}
