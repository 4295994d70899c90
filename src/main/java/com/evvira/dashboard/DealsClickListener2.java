/*
 * Opens the deals listing from WeatherListAdapter. It starts ListingPageDeals through the
 * adapter's context with a bundle giving category type 6, category ID "27", an empty subcategory
 * and the label "Deals & Offers".
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.ListingPageDeals;

class DealsClickListener2 implements View.OnClickListener {
	final WeatherListAdapter adapter;

	DealsClickListener2(WeatherListAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent= new Intent();
		Bundle bundle=new Bundle();
		bundle.putInt("categoryType", 6);
		bundle.putString("categoryID", "27");
		bundle.putString("subCategoryID", "");
		bundle.putString("categoryText", "Deals & Offers");
		intent.putExtras(bundle);
		intent.setClass(adapter.context, ListingPageDeals.class);
		adapter.context.startActivity(intent);
	}
}
