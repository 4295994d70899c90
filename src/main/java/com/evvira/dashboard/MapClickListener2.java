package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.sydalio.SingleMapActivity;

/**
 * Shows the deal's place (from Global.locationState) on the single map, request code 100 as the
 * other detail screens use.
 */
class MapClickListener2 implements View.OnClickListener {
	final DealsDetails activity;

	MapClickListener2(DealsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reads Global.locationState at tap time, so the map shows whatever place was stored last.
		// The map gets it under the keys Lat, Lon, Add and Name.
		Intent mapIntent = new Intent(activity, SingleMapActivity.class);
		Bundle b = new Bundle();
		b.putString("Lat", Global.locationState.getLatitude());
		b.putString("Lon", Global.locationState.getLongitude());
		b.putString("Add", Global.locationState.getAddress());
		b.putString("Name", Global.locationState.getTitle());
		mapIntent.putExtras(b);
		activity.startActivityForResult(mapIntent, 100);
	}
}
