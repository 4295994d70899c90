/*
 * Sets listMode to the activity's noListsState value, then opens the category filter screen for a
 * result under categorychange.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

class FilterClickListener implements View.OnClickListener {

	final AllList allList;
	
	FilterClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(View v) {
		allList.listMode = allList.noListsState;

		Intent intent = new Intent(allList, FilterCategories.class);

		allList.startActivityForResult(intent,
				allList.categorychange);
	}
}
