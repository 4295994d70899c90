/*
 * Opens the Info screen for a tapped listing row, packing that row's fields and the page's
 * category into the launching Intent. AddPlaceTask later reads the Latitude and Longitude extras
 * set here when it saves a place.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

	final ListingPage page;

	ListItemClickListener(ListingPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int itemIndex,
			long id) {

			// A tap whose position is at or past the end of itemList starts nothing.
			if (itemIndex < page.itemList.size()) {
				Intent intent = new Intent();
				Bundle b = new Bundle();

				b.putInt("categoryType", page.categoryType);

				b.putString("Mcw_Master_Id",
						page.itemList.get(itemIndex)
								.getState());
				if (page.categoryText.equalsIgnoreCase("Wi-Fi")
						|| page.categoryText.equalsIgnoreCase("Restrooms")) {
					// Wi-Fi and Restrooms categories, matched case-insensitively, get HideFlag Y;
					// every other category gets N.
					b.putString("HideFlag", "Y");
				} else {
					b.putString("HideFlag", "N");
				}
				page.trackScreen(page.getCategoryCode(), "List Item Click", "");

				intent.putExtras(b);

				intent.putExtra("server", page.categoryText);
				intent.putExtra("id_of_selected_record",
						page.itemList.get(itemIndex)
								.getState());

				// Latitude comes from the item's getZip and Longitude from its getImageUrl.
				intent.putExtra("Latitude",
						page.itemList.get(itemIndex)
								.getZip());
				intent.putExtra("Longitude",
						page.itemList.get(itemIndex)
								.getImageUrl());
				intent.putExtra("Name",
						page.itemList.get(itemIndex)
								.getName());
				intent.putExtra("venue_section_name", page.getCategoryCode());
				intent.putExtra("Address",
						page.itemList.get(itemIndex)
								.getAddress());
				intent.setClass(page.getApplicationContext(), com.brimefen.Info.class);
				page.startActivity(intent);

			}
	}
}
