/*
 * Shows every location of one deal as a list. onCreate takes the location JSON from the "Array"
 * extra and hands it to a LocationLoader. The loader fills locationList off the main thread, then
 * calls showLocations. The loader also stores and dismisses progressDialog on this activity.
 */
package com.brimefen.timesdeals;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.brimefen.R;

import java.util.ArrayList;

public class Location extends ListActivity {

	ArrayList locationList = new ArrayList();
	private LocationAdapter adapter = null;
	LayoutInflater layoutInflater = null;
	ProgressDialog progressDialog;
	String locationsJson;

	public void showLocations(ArrayList locations) {

		// An empty list shows a toast and sets no adapter, so the list stays blank.
		if (locations != null && locations.size() == 0) {
			Toast.makeText(getApplicationContext(), R.string.newNoFeed,
					Toast.LENGTH_SHORT).show();
		} else {
			adapter = new LocationAdapter(this, this, locations);
			getListView().setAdapter(adapter);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_times);
		locationsJson = getIntent().getStringExtra("Array");
		LocationLoader locationLoader = new LocationLoader(Location.this);
		locationLoader.execute(locationsJson);

	}

}
