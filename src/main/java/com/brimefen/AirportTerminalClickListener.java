/*
 * Opens a further SubListingPageAirport for the tapped terminal, passing the terminal's name, the
 * current airport code and type 2.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AirportTerminalClickListener implements AdapterView.OnItemClickListener {
	final AirportTerminalLoadTask task;

	AirportTerminalClickListener(AirportTerminalLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// arg2 indexes activity.airports, the same list the terminal adapter was built over, so
		// the row and the name match.
		bundle.putString("name", task.activity.airports.get(arg2).getName());
		bundle.putString("code", task.activity.airportCode);
		bundle.putInt("type", 2);
		intent.putExtras(bundle);
		intent.setClass(task.activity.getApplicationContext(),
				SubListingPageAirport.class);
		task.activity.startActivity(intent);
	}
}
