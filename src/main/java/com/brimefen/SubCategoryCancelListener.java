/*
 * Cancel handler for the sub-category dialog; it does nothing, so the sub-category label keeps its
 * earlier text.
 */
package com.brimefen;

import android.content.DialogInterface;

class SubCategoryCancelListener implements DialogInterface.OnClickListener {

	final SubCategoryClickListener parent;

	SubCategoryCancelListener(SubCategoryClickListener subCategoryClickListener) {
		parent = subCategoryClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
