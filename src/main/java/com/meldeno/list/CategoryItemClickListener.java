/*
 * Opens the listing page for the tapped category row, passing that row's id and name from
 * places.categoryMaps, then flags the application as refreshing.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brimefen.ListingPage;
import com.brimefen.MainApp;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final SearchAndAddListPlaces places;
	
	CategoryItemClickListener(SearchAndAddListPlaces searchAndAddListPlaces) {
		this.places = searchAndAddListPlaces;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The position indexes categoryMaps directly, so that list must keep the same order as the
		// adapter's rows. Concatenating with an empty string turns a missing id into the text
		// "null".
		bundle.putInt("categoryType", 2);
		bundle.putString("categoryID",
				"" + places.categoryMaps.get(position).get("id"));
		bundle.putString("subCategoryID", "");
		bundle.putString("categoryText",
				places.categoryMaps.get(position).get("Name"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtras(bundle);
		intent.setClass(places, ListingPage.class);
		places.startActivity(intent);
		((MainApp) places.getApplicationContext())
				.setRefreshing(true);

	}
}
