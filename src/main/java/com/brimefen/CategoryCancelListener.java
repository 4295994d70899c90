/*
 * Cancel handler for the category dialog; it does nothing, so the category label keeps its earlier
 * text after the dialog closes.
 */
package com.brimefen;

import android.content.DialogInterface;

class CategoryCancelListener implements DialogInterface.OnClickListener {

	final CategoryClickListener parent;

	CategoryCancelListener(CategoryClickListener categoryClickListener) {
		parent = categoryClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
