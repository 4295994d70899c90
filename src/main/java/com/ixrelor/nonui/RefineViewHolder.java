/*
 * Holds one row's checkbox together with its owning CategoryAdapter.
 */
package com.ixrelor.nonui;

import android.widget.CheckBox;

class RefineViewHolder {
	final CategoryAdapter adapter;
	CheckBox checkBox;

	RefineViewHolder(CategoryAdapter categoryadapter) {
		adapter = categoryadapter;
	}
}
