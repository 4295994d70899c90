/*
 * A tap on an attraction row opens DetailsPage1 for the item at the stored position, with category
 * 9 and HideFlag "N".
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.DetailsPage1;
import com.ixrelor.nonui.AttractionItem;

/**
 * Opens the details of the tapped attraction.
 */
class OpenDetailsClickListener implements View.OnClickListener {
	final AttractionsAdapter adapter;
	final int position;

	OpenDetailsClickListener(AttractionsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, DetailsPage1.class);
		intent.putExtra("categoryType", 9);
		// The item is read from adapter.items at tap time, so position must still index that list
		// when the row is tapped.
		intent.putExtra("Mcw_Master_Id", ((AttractionItem) adapter.items.get(position)).getMcwMasterId());
		intent.putExtra("HideFlag", "N");
		adapter.activity.startActivity(intent);
	}
}
