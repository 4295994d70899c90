package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Map button of the transit details screen: opens the transit maps of the city. */
class StopMapClickListener implements View.OnClickListener {
	final Public_Transit_Details page;

	StopMapClickListener(Public_Transit_Details page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(page, transitListMap.class);
		Bundle extras = new Bundle();
		// Extras travel by key name, so transitListMap must read exactly these keys. Category
		// type, id and name come from this screen.
		extras.putInt("categoryType", page.categoryType);
		extras.putString("categoryID", page.categoryId);
		extras.putString("subCategoryID", "");
		extras.putString("categoryText", page.categoryName);
		intent.putExtras(extras);
		page.startActivity(intent);
	}
}
