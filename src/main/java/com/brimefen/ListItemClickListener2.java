/*
 * Opens the Info screen for the tapped row of the listing list, passing that listing's id,
 * category, coordinates, name and address. The row position is used directly as an index into the
 * page's listings.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener2 implements AdapterView.OnItemClickListener {
	final SearchListingPage page;

	ListItemClickListener2(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("categoryType", page.pageNumber);
		bundle.putString("Mcw_Master_Id", page.listings.get(position).getState());
		// HideFlag is Y for the Wi-Fi and Restrooms categories, compared ignoring case, and N for
		// every other type; e.g. type "restrooms" gives Y and "Food" gives N.
		if ((page.listings.get(position).getType()
				.equalsIgnoreCase("Wi-Fi") || page.listings
				.get(position).getType().equalsIgnoreCase(
						"Restrooms"))) {
			bundle.putString("HideFlag", "Y");
		} else {
			bundle.putString("HideFlag", "N");
		}
		intent.putExtras(bundle);
		intent.putExtra("server", page.listings.get(position).getType());
		intent.putExtra("id_of_selected_record",
				page.listings.get(position).getState());
		// zip carries the latitude and imageUrl the longitude, as filled when results are parsed.
		intent.putExtra("Latitude", page.listings.get(position).getZip());
		intent.putExtra("Longitude", page.listings.get(position).getImageUrl());
		intent.putExtra("Name", page.listings.get(position).getName());
		intent.putExtra("Address", page.listings.get(position).getAddress());
		intent.setClass(page.getApplicationContext(), Info.class);
		page.startActivity(intent);

	}
}
