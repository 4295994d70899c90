/*
 * Lists the user's favourite places through a FavouriteAdapter, and when opened with the
 * "fromLocation" extra lets the user pick one as the current location. trackEvent saves the picked
 * place in the local places database, inserting it or updating the existing entry, then closes the
 * screen. The favourites are reloaded by LoadFavouritesTask on every resume, and the edit/done
 * buttons switch the adapter's delete mode through their listeners.
 */
package com.evvira.Me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.IOException;
import java.util.ArrayList;

public class MeFavouriteList extends DivumActivity {

	ArrayList favourites;
	FavouriteAdapter adapter;
	ListView listView;
	

	/**
	 * Read from the intent in onCreate; when true, the edit controls stay hidden and a back button
	 * is shown.
	 */
	boolean fromLocation = false;

	boolean loadFailed = false;
	/**
	 * The helper is opened and closed around each single query, so no connection stays open
	 * between calls.
	 */
	private PlacesDatabaseHelper dbHelper = new PlacesDatabaseHelper(this);

	RelativeLayout favouriteLayout;
	RelativeLayout noFavouriteLayout;

	/**
	 * Passed to the adapter so row actions are routed back to this activity.
	 */
	FavouriteActionListener locationCallback = new FavouriteActionHandler(this);
	
	public void trackEvent(String latitude, String longitude, String locationName) {
		// findLocationId returns -1 when no stored place matches the coordinates in the current
		// city.
		int locationIndex = 0;
		try {
			dbHelper.openDatabase();
			locationIndex = dbHelper.findLocationId(latitude, longitude, Global.cityName);
			dbHelper.close();
		} catch (Exception e) {
			dbHelper.close();
			Toast.makeText(this, R.string.newlocationError,Toast.LENGTH_LONG).show();
		}
		// -1 means a new place: it is inserted with an empty second field; otherwise the stored
		// row with that id is updated.
		if (locationIndex == -1) {
			dbHelper.openDatabase();
			dbHelper.insertLocation(locationName, "", latitude, longitude, Global.cityName);
			dbHelper.close();
		} else {
			long locationId = Integer.valueOf(locationIndex).longValue();
			dbHelper.openDatabase();
			dbHelper.updateLocation(locationId, locationName, " ", latitude, longitude, Global.cityName);
			dbHelper.close();
		}
		Toast.makeText(getApplicationContext(), "Your location has been changed",Toast.LENGTH_SHORT).show();
		// Finishing returns the user to the screen that asked for a location once the change is
		// saved.
		finish();
	}

	@Override
	@SuppressLint("WorldReadableFiles")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_list);
		getSupportActionBar().hide();
		favouriteLayout = (RelativeLayout) findViewById(R.id.favlistlayout);
		noFavouriteLayout = (RelativeLayout) findViewById(R.id.no_fav_layout);
		noFavouriteLayout.setVisibility(View.GONE);
		favouriteLayout.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.no_fav_found_text)).setTypeface(FontCache
				.getInstance().getMediumTypeface(this));
		listView = (ListView) findViewById(R.id.favlist);
		try {
			dbHelper.prepareDatabase();
		} catch (IOException e) {
		}
		getResources().getDisplayMetrics();
		((TextView) findViewById(R.id.listheader)).setText("Favourites");
		((TextView) findViewById(R.id.listheader)).setTypeface(FontCache
				.getInstance().getMediumTypeface(this));

		// The extra defaults to false, so a plain launch shows the normal favourites editor.
		fromLocation = getIntent().getBooleanExtra("fromLocation", false);
		System.out.println("sndmsndmsdn : " + fromLocation);
		if (fromLocation) {
			findViewById(R.id.edit).setVisibility(View.GONE);
			findViewById(R.id.done).setVisibility(View.GONE);
			findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
		}

		findViewById(R.id.edit).setOnClickListener(new EditModeOnClickListener(this));
		findViewById(R.id.done).setOnClickListener(new EditModeOffClickListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new FavouritesBackClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The edit button is reset on every resume, and the list is reloaded so changes made
		// elsewhere show up.
		if (!fromLocation) {
			findViewById(R.id.edit).setVisibility(View.VISIBLE);
			findViewById(R.id.done).setVisibility(View.INVISIBLE);
		}
		AppUtils.executeTask(new LoadFavouritesTask(this));
	}

}
