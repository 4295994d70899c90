/*
 * Item click handler on the trending details that opens ImageZoomActivity with the tapped photo's
 * url, titled with the place's location_name from the static TrendingDetails.details.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

/**
 * Opens the tapped photo of the trending place full size.
 */
class TrendingDetailsItemClick implements AdapterView.OnItemClickListener {
	final TrendingDetails activity;

	TrendingDetailsItemClick(TrendingDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(activity, ImageZoomActivity.class);
		// position indexes activity.images directly, so the shown list must hold the same entries,
		// in the same order, as that list.
		i.putExtra("url", ((AttractionItem) activity.images.get(position)).getImageUrl());
		i.putExtra("title", Global.getHtmlText(TrendingDetails.details, "location_name"));
		activity.startActivity(i);
	}
}
