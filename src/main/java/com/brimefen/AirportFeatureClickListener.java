/*
 * Routes a tap on an airport feature row to the next screen, reading the tapped feature from the
 * activity's airports list at the clicked position.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AirportFeatureClickListener implements AdapterView.OnItemClickListener {
	final AirportFeatureLoadTask task;

	AirportFeatureClickListener(AirportFeatureLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Food & Shopping, matched in any letter case, opens another SubListingPageAirport level
		// with type 1, and every other feature goes straight to the details listing. arg2 can
		// index activity.airports directly because the adapter is built over that same list.
		if (task.activity.airports.get(arg2).getName()
				.equalsIgnoreCase("Food & Shopping")) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();

			bundle.putString("name", task.activity.airports.get(arg2).getName());
			bundle.putString("code", task.activity.airportCode);
			bundle.putInt("type", 1);
			intent.putExtras(bundle);
			intent.setClass(task.activity.getApplicationContext(),
					SubListingPageAirport.class);
			task.activity.startActivity(intent);
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("feature", task.activity.airports.get(arg2)
					.getName());
			bundle.putString("code", task.activity.airportCode);
			intent.putExtras(bundle);
			intent.setClass(task.activity.getApplicationContext(),
					ListingPageAirportListingDetails.class);
			task.activity.startActivity(intent);
		}
	}
}
