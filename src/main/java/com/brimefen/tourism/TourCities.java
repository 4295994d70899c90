/*
 * Lists tour destinations: a fixed "Popular Cities" section of four names, then one section per
 * destination with an "All" row and its sub-destinations. On a fresh start, onCreate starts
 * CitiesLoadTask with a constant argument. After a configuration change, it redraws the retained
 * items list instead. showCities fills the sectioned adapter and two lookups: idMap maps running
 * row numbers to destination or sub-destination ids, and nameToId maps displayed names to ids.
 */
package com.brimefen.tourism;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrelor.utility.AppUtils;
import com.brimefen.R;
import com.brimefen.SectionedAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TourCities extends ListActivity {

	ArrayList items = new ArrayList();
	ArrayList subItems = new ArrayList();
	TelephonyManager telephonyManager;

	/**
	 * A name seen twice keeps the id of its last occurrence.
	 */
	HashMap nameToId = new HashMap();
	HashMap idMap = new HashMap();
	ArrayList currentNames = new ArrayList();
	/**
	 * Starts with room for 50 titles and is grown in showCities when more destinations arrive.
	 */
	String cityNames[] = new String[50];
	ProgressDialog progressDialog;
	private AsyncTask loadTask;
	SectionedAdapter adapter;
	
	public void showCities(ArrayList items) {

		// The popular section's rows get no entries in idMap.
		ArrayList popularList = new ArrayList();
		popularList.add("Mumbai");
		popularList.add("Delhi");
		popularList.add("Chennai");
		popularList.add("Bengaluru");
		adapter.addSection("Popular Cities", new ArrayAdapter(this,R.layout.addplaces_search_results,popularList));
		// Starting at 4 covers the popular section's header and its four cities. The first += 2
		// then gives 6, skipping one row before the first destination's All row. With two
		// sub-destinations under the first destination, the keys are 6, 7, 8, and a second
		// destination starts at 10.
		int count=4;
		if (items.size() > cityNames.length) {
			// Arrays.copyOf pads the grown array with nulls, so every destination index fits.
			cityNames = Arrays.copyOf(cityNames, items.size());
		}
		for (int j = 0; j < items.size(); j++) {
			count+=2;
			idMap.put(count,((HashMap) ((ArrayList) items.get(j)).get(0)).get("destination_id"));
			
			nameToId.put(((HashMap) ((ArrayList) items.get(j)).get(0)).get("destination_name"),((HashMap) ((ArrayList) items.get(j)).get(0)).get("destination_id"));
			
			currentNames.add("All");
			
			nameToId.put(((HashMap) ((ArrayList) items.get(j)).get(0)).get("destination_name"),((HashMap) ((ArrayList) items.get(j)).get(0)).get("destination_id"));
			for (int k = 1; k < ((ArrayList) items.get(j)).size(); k++) {
				
				// The title is set only when a destination has sub-destinations; one without them
				// keeps a null title.
				cityNames[j] = (String) ((HashMap) ((ArrayList) items.get(j)).get(0)).get("destination_name");
				currentNames.add((((HashMap) ((ArrayList) items.get(j)).get(k)).get("sub_destination_name")));
				count++;
				idMap.put(count, ((HashMap) ((ArrayList) items.get(j)).get(k)).get("sub_destination_id"));
				
				nameToId.put((((HashMap) ((ArrayList) items.get(j)).get(k)).get("sub_destination_name")),((HashMap) ((ArrayList) items.get(j)).get(k)).get("sub_destination_id"));
			}
			adapter.addSection(cityNames[j], new ArrayAdapter(this,R.layout.addplaces_search_results,currentNames));
			// A new list for each section, because the ArrayAdapter keeps the list it was given.
			currentNames=new ArrayList();
		}
		setListAdapter(adapter);

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.night_list);
		findViewById(R.id.btn_back).setOnClickListener(new CitiesBackListener(TourCities.this));
		telephonyManager = (TelephonyManager)this.getBaseContext().getSystemService("phone");
		telephonyManager.getDeviceId();
		((TextView) findViewById(R.id.listheader)).setText("Tour Cities");
		(findViewById(R.id.b_load)).setVisibility(View.GONE);
		findViewById(R.id.home).setOnClickListener(new CitiesGuideListener(TourCities.this));
		adapter = new CitiesHeaderAdapter(this);
		this.getListView().setOnItemClickListener(new CitiesItemClickListener(TourCities.this));
		Object previousState = getLastNonConfigurationInstance();
		if (previousState == null) {
			loadTask = new CitiesLoadTask(TourCities.this).execute(new String[] { "6969" });
		} else {
			
			CityListHolder savedState = (CityListHolder) previousState;
			showCities(savedState.items);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		final AlertDialog.Builder builder;
		switch (id) {
		case 0:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK", new CitiesDialogListener(TourCities.this));
			dialog = builder.create();
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if ((loadTask != null)&& (loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
			loadTask.cancel(true);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		System.gc();
	}

	public Object onRetainNonConfigurationInstance() {
		// Only a non-empty items list is retained; an empty one makes the next instance load
		// again.
		if (items != null && items.size() > 0) {
			
			return new CityListHolder(items);
		}
		return null;
	}

	public void onStart() {
		super.onStart();
		if (!(AppUtils.isNetworkAvailable(TourCities.this))) {
			showDialog(0);
		}
	}
}
