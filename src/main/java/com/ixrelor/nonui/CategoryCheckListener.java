/*
 * Copies a RefineAdapter checkbox's new checked state into the AttractionItem whose index
 * RefineAdapter.getView stored as the checkbox tag.
 */
package com.ixrelor.nonui;

import android.widget.CompoundButton;

class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
	final RefineAdapter adapter;

	CategoryCheckListener(RefineAdapter refineadapter) {
		adapter = refineadapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		int i = Integer.parseInt(compoundbutton.getTag().toString());
		((AttractionItem) adapter.items.get(i)).setSelected(flag);
	}
}
