package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

/**
 * Opens the details of the tapped gas station (request 789; the details answer 777 on the way
 * back so that the settings do not follow).
 */
class GasStationClickListener implements AdapterView.OnItemClickListener {
	final GasPrices activity;

	GasStationClickListener(GasPrices activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row is remembered before the details open.
		activity.selectedIndex = position;
		// GasDetails and its dial button read the station from Global.locationState, so it must be
		// set before starting.
		Global.locationState = (AttractionItem) activity.items.get(position);
		activity.startActivityForResult(new Intent(activity, GasDetails.class), 789);
	}
}
