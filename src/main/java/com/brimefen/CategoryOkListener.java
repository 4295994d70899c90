/*
 * Writes the chosen category label from placeCategoryLabels into categoryText.
 */
package com.brimefen;

import android.content.DialogInterface;

class CategoryOkListener implements DialogInterface.OnClickListener {

	final CategoryClickListener parent;

	CategoryOkListener(CategoryClickListener categoryClickListener) {
		parent = categoryClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no choice made, selectedIndex becomes 0, so pressing Ok without a tap sets the
		// first label.
		if(!parent.activity.categorySelected)
		{
			parent.activity.selectedIndex = 0;
		}
		parent.activity.categoryText.setText(parent.activity.placeCategoryLabels[parent.activity.selectedIndex]);
	}
}
