/*
 * Lists the trips stored for the current city. When launched with a trip name, it first creates
 * that trip and may add a place to it. onCreate reads the place details from the intent and
 * inserts through PlacesDatabaseHelper; loadTrips then fetches the city's trips and showTrips
 * builds a TripsAdapter. Insertion happens only when there is no retained non-configuration
 * instance, and onRetainNonConfigurationInstance always provides one, so a rotation does not
 * create the trip twice.
 */
package com.evvira.trips;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.brimefen.CityGuide;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;
import com.ixrelor.nonui.Global;

import java.io.IOException;
import java.util.ArrayList;

public class AddTrips extends ListActivity {
	LayoutInflater inflater;

	ArrayList trips = new ArrayList();
	int mode = 1;
	private String tripName;
	private boolean goBackToList = false;
	/**
	 * Place details forwarded by AddNewTripButtonListener. Any of them may be null when the screen
	 * is opened without a place.
	 */
	String address, latitude, longitude, placeName, pkid, city, state, zip,
			phone, table, tripSource, source, serviceCallFlag;
	PlacesDatabaseHelper dbAdapter;
	boolean backToList = false;
    private TripsAdapter adapter;
    
	public void loadTrips() {
		try {
			this.dbAdapter.openDatabase();
			// If the query throws, the exception is dropped and the previous list, initially
			// empty, is shown.
			this.trips = this.dbAdapter
					.getTrips(this.tripSource);
			this.dbAdapter.close();
		} catch (Exception e) {
		}
		showTrips(this.trips);
	}

	public void showTrips(ArrayList elements) {
		this.adapter = new TripsAdapter(this,this,elements);
		getListView().setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		Log.d("CDA", "onBackPressed Called");

		// CLEAR_TOP removes the activities above an existing CityGuide instance, and finishing
		// also drops this list.
		Intent i = new Intent(this, CityGuide.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtrip_trip);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		findViewById(R.id.home)
				.setOnClickListener(new AddTripsHomeListener(this));

		this.placeName = getIntent().getStringExtra("name");
		this.latitude = getIntent().getStringExtra("latitude");
		this.longitude = getIntent().getStringExtra("longitude");
		this.address = getIntent().getStringExtra("address");
		this.pkid = getIntent().getStringExtra("s_pkid");
		this.table = getIntent().getStringExtra("table");
		this.serviceCallFlag = getIntent().getStringExtra("serviceCallFlag");
		this.city = getIntent().getStringExtra("city");
		this.state = getIntent().getStringExtra("state");
		this.source = getIntent().getStringExtra("source");
		// Trips are kept by city, as the detail page's trip dialog reads them.
		this.tripSource = Global.cityName;

		this.zip =getIntent().getStringExtra("zip");
		this.phone = getIntent().getStringExtra("phone");
		this.backToList = getIntent().getBooleanExtra("getBackToList", false);

        // Set from AddNewTrip's getBackToList, so the trip is saved and this screen closes at
        // once.
        this.goBackToList = getIntent().getBooleanExtra("tripAdded_GoBackToList", false);

		this.dbAdapter = new PlacesDatabaseHelper(this);
		try {
			this.dbAdapter.prepareDatabase();
		} catch (IOException e) {
			finish();
		}

		if (getLastNonConfigurationInstance() == null) {
			this.tripName = getIntent().getStringExtra("TripName");
			// A null or empty name skips insertion, and the screen just lists the trips.
			if ((this.tripName != null) && (this.tripName.length() != 0)) {
				this.dbAdapter.openDatabase();
				long tripId = this.dbAdapter.insertTrip(this.tripName,
						this.tripSource);
				this.dbAdapter.close();
				// -1 marks a failed trip insert; in that case no place is added.
				if (tripId != -1L) {
					if (this.placeName != null) {
						this.dbAdapter.openDatabase();
						// tripId is narrowed through its string form, so Integer.parseInt throws
						// if the id is beyond the int range.
						long tripPlaceId = this.dbAdapter.insertTripPlace(
								this.placeName, this.address,
								this.latitude, this.longitude,
								this.pkid, Integer
										.parseInt(String.valueOf(tripId)),
								this.table, this.serviceCallFlag, this.city,
								this.state, this.zip, this.phone,
								this.tripSource, this.source);
						this.dbAdapter.close();

						// Only a successful place insert shows the toast; a failed one gives no
						// message.
						if (tripPlaceId != -1L) {
							Toast.makeText(getApplicationContext(),
									"Successfully added to the trip",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			} 
		}
		loadTrips();
		// Trips are still loaded before finishing, but the user goes back to the previous screen.
		if (this.goBackToList) {
			finish();
		}
		findViewById(R.id.edit)
				.setOnClickListener(new AddTripsEditListener(this));
		findViewById(R.id.done)
				.setOnClickListener(new AddTripsDoneListener(this));
		findViewById(R.id.addtrip)
				.setOnClickListener(new AddTripsNewTripListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		if (this.dbAdapter != null) {
			this.dbAdapter.close();
		}
		System.gc();
	}

	public Object onRetainNonConfigurationInstance() {
		// Always non-null, even though its list is empty, so the restart after a configuration
		// change skips the insertion.
		return new TripListHolder(new ArrayList());
	}

	public void onStart() {
		super.onStart();
	}
}
