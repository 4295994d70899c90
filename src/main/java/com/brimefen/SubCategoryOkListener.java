/*
 * Writes the chosen entry of placeCategories into subCategoryText.
 */
package com.brimefen;

import android.content.DialogInterface;

class SubCategoryOkListener implements DialogInterface.OnClickListener {

	final SubCategoryClickListener parent;

	SubCategoryOkListener(SubCategoryClickListener subCategoryClickListener) {
		parent = subCategoryClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no choice made, the first sub-category is used.
		if(!parent.activity.categorySelected)
		{
			parent.activity.selectedIndex = 0;
		}
		// The index comes from the shared selectedIndex field and is read against the array
		// SubCategoryClickListener set for this dialog.
		parent.activity.subCategoryText.setText(parent.activity.placeCategories[parent.activity.selectedIndex]);
	}
}
