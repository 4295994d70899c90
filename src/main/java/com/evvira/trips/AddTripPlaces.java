/*
 * Shows the places saved for one trip, ordered by a ranked distance list, and lets the user add,
 * delete or open them. loadPlaces reads the trip's places from PlacesDatabaseHelper, reorders them
 * and passes them to showPlaces, which builds a fresh AddTripPlacesAdapter. The listeners wired in
 * onCreate call back into these methods. The static tripId and the mode field are shared state
 * read by the listeners and the adapter: mode 0 shows delete buttons and 1 hides them.
 */
package com.evvira.trips;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.brimefen.ListingState;
import com.brimefen.MyConstant;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class AddTripPlaces extends ListActivity {
	private MyConstant app;
	String language = "ENGLISH";
	LayoutInflater inflater;
	int mode = 1;
	/**
	 * Static, so the listeners can reach it as AddTripPlaces.tripId. onStart may replace it with
	 * the tripIdFromList extra.
	 */
	static String tripId;
	String logTag = null;
	String tripName;
	/**
	 * After loadPlaces this holds only the places whose showdis matched no ranked distance,
	 * because matched entries are removed while ordering.
	 */
	ArrayList places = new ArrayList();
	private AddTripPlacesAdapter adapter;
	PlacesDatabaseHelper dbAdapter;

	public void loadPlaces(final String tripId) {
		try {
			dbAdapter.openDatabase();
			System.out.println("gps == "+Global.latitude+" "+Global.longitude);
			// If the query throws, the exception is dropped and places keeps its previous
			// contents.
			places = dbAdapter.getTripPlaces(tripId,Global.latitude,Global.longitude);

			dbAdapter.close();
		} catch (Exception e) {
		}
		ArrayList finalArray = new ArrayList();
		ArrayList sortedDistancesArray= new ListingState().getRankedVenues();
		// order the places by the sorted distance list
		for (int i = 0; i < sortedDistancesArray.size(); i++) {
			for (int j = 0; j < places.size(); j++){
				// A zero distance is compared as "0" rather than "0.0". Other values use Double's
				// string form, so a ranked 1.5 matches a showdis of "1.5". Each ranked element
				// must be a Double or the cast fails.
				String val = String.valueOf(((Double)sortedDistancesArray.get(i)).doubleValue() == 0.0D ? "0" : sortedDistancesArray.get(i));
				if (val .equals(((HashMap) places.get(j)).get("showdis"))){
					finalArray.add(places.get(j));
					places.remove(j);
				}
			}
		} 
	
		// Places that matched no ranked distance are left out of the shown list.
		showPlaces(finalArray);

	}

	public void showPlaces(ArrayList elements) {
		System.out.println("elements" + elements);
		for (int i = 0; i < elements.size(); ++i) {
			Log.v("values", ((HashMap) elements.get(i)).toString());
		}
		// A new adapter is built on each call, so the list always reflects the array passed in.
		adapter = new AddTripPlacesAdapter(this, this, elements);
		getListView().setAdapter(adapter);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addplace_trip);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		tripId = getIntent().getStringExtra("tripId");

		if (!this.language.equals("ENGLISH")) {
			((TextView) findViewById(R.id.msg))
					.setText("Sie können nun die einzelnen Etappen Ihres Ausflugs erstellen.");

			((TextView) findViewById(R.id.txt_place))
					.setText("Meine Orte");

			((Button) findViewById(R.id.edit)).setText("bearbeiten");

			((Button) findViewById(R.id.done)).setText("erledigt");

			((Button) findViewById(R.id.addplace))
					.setText("Orte hinzufügen");
		}

		this.dbAdapter = new PlacesDatabaseHelper(this);

		// Names over 16 characters are cut and marked. For example, "Weekend in the mountains" is
		// shown as "WEEKEND IN THE M...".
		if (getIntent().getStringExtra("TripName").length() > 16) {
			String subStringForList = getIntent().getStringExtra("TripName")
					.substring(0, 16)
					+ "...";

			((TextView) findViewById(R.id.listheader))
					.setText(subStringForList.toUpperCase());

		} else {
			((TextView) findViewById(R.id.listheader)).setText(getIntent().getStringExtra("TripName")
					.toUpperCase());

		}

		this.tripName = getIntent().getStringExtra("TripName");

		Log.i(this.logTag, "SubTribName" + this.tripName);

		try {
	
			this.dbAdapter.prepareDatabase();
		} catch (IOException e) {
	
			finish();
		}

		// onCreate, onStart and onResume all load places. On first launch they run in that order,
		// so onResume's load uses any id set by onStart.
		loadPlaces(tripId);

		this.app = (MyConstant) getApplicationContext();

		findViewById(R.id.home)
				.setOnClickListener(new AddTripPlacesHomeListener(this));

		findViewById(R.id.edit)
				.setOnClickListener(new AddTripPlacesEditListener(this));

		findViewById(R.id.done)
				.setOnClickListener(new AddTripPlacesDoneListener(this));

		findViewById(R.id.addplace)
				.setOnClickListener(new AddTripPlacesAddListener(this));

	}

	protected void onDestroy() {
		super.onDestroy();
		if (this.dbAdapter != null)
			this.dbAdapter.close();
		System.gc();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If an AddTrips instance is already in the task, CLEAR_TOP removes the activities
			// above it, including this one. Returning true consumes the back key.
			Intent i = new Intent(this, AddTrips.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onResume() {
		Log.v("Resuming", tripId);
		loadPlaces(tripId);
		super.onResume();
	}

	public void onStart() {
		super.onStart();
		String tripIdFromList = getIntent().getStringExtra("tripIdFromList");
		// A non-empty tripIdFromList overrides the tripId extra, for this load and for later ones.
		if ((tripIdFromList != null) && (tripIdFromList.length() != 0)) {
			loadPlaces(tripIdFromList);
			tripId = tripIdFromList;
		}
	}
}
