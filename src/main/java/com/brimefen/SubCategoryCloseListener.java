/*
 * Closes the subcategory page by finishing its activity when the bound view is clicked.
 */
package com.brimefen;

import android.view.View;

class SubCategoryCloseListener implements View.OnClickListener {
	final SubCategoryPage page;

	SubCategoryCloseListener(SubCategoryPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.finish();
	}
}
