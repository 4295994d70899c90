/*
 * Opens ListingPage for the tapped subcategory, carrying the page's category type and id along
 * with the subcategory's own id and name.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final SubCategoryPage page;

	SubCategoryItemClickListener(SubCategoryPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		Bundle bundle;
		bundle = new Bundle();
		bundle.putInt("categoryType", page.categoryType);
		bundle.putString("categoryID", page.categoryId);
		// arg2 indexes page.subCategories, the same list the adapter shows. Tapping the added
		// "All" row therefore sends an empty subcategory id.
		bundle.putString("subCategoryID", page.subCategories.get(arg2)
				.getId());
		bundle.putString("categoryText", page.subCategories.get(arg2).getName());
		intent.putExtras(bundle);
		intent.setClass(page.getApplicationContext(), ListingPage.class);
		page.startActivity(intent);
	}
}
