/*
 * Records the tapped sub-category index in the same selectedIndex and categorySelected fields the
 * category dialog uses; Ok then applies it.
 */
package com.brimefen;

import android.content.DialogInterface;

class SubCategoryChoiceListener implements DialogInterface.OnClickListener {

	final SubCategoryClickListener parent;

	SubCategoryChoiceListener(SubCategoryClickListener subCategoryClickListener) {
		parent = subCategoryClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.selectedIndex = which;
		parent.activity.categorySelected = true;
	}
}
