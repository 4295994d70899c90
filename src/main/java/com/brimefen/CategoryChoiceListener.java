/*
 * Records the tapped category index on the activity and marks that a choice was made; the label
 * changes only when Ok is pressed.
 */
package com.brimefen;

import android.content.DialogInterface;

class CategoryChoiceListener implements DialogInterface.OnClickListener {

	final CategoryClickListener parent;

	CategoryChoiceListener(CategoryClickListener categoryClickListener) {
		parent = categoryClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.selectedIndex = which;
		parent.activity.categorySelected = true;
	}
}
