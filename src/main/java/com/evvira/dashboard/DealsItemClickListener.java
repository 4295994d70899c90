/*
 * Maps a tapped row to the deal at the same position in activity.deals, stores it globally and
 * opens the details screen.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

/**
 * Opens the details of the tapped deal, handed over in Global.locationState.
 */
class DealsItemClickListener implements AdapterView.OnItemClickListener {
	final Deals activity;

	DealsItemClickListener(Deals activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored before the start below so that it is in place when the details screen opens; the
		// cast expects each entry to be an AttractionItem.
		Global.locationState = (AttractionItem) activity.deals.get(position);
		activity.startActivity(new Intent(activity, DealsDetails.class));
	}
}
