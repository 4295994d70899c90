/*
 * Lists a city's tour activity categories, one section per category with an "All" row followed by
 * the category's types. On a fresh start, onCreate launches ActivitiesLoadTask with the city_id
 * extra. After a configuration change, the retained items list is redrawn without loading again.
 * showCategories builds the sections into adapter and keys idMap by running row numbers, giving
 * each row its category or type id.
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
import java.util.HashMap;

public class TourActivities extends ListActivity {

	/**
	 * Each element is a list whose entry 0 holds a category's name and id and whose later entries
	 * hold its types; this list is what gets retained.
	 */
	ArrayList items = new ArrayList();
	ArrayList subItems = new ArrayList();
	TelephonyManager telephonyManager;

	HashMap idMap = new HashMap();
	ArrayList currentNames = new ArrayList();
	/**
	 * Room for 50 category titles, indexed by category position.
	 */
	String[] categoryNames = new String[50];
	ProgressDialog progressDialog;
	private AsyncTask loadTask;
	SectionedAdapter adapter;
	
	public void showCategories(ArrayList items) {
		
		// Row numbers start at -1, so the first += 2 lands on 1, and every category skips one
		// number before its All row. For two categories with two types each, the keys are 1, 2, 3
		// and then 5, 6, 7.
		int count=-1;
	
		for (int j = 0; j < items.size(); j++) {
			
			count+=2;
			
			// The All row maps to the category id itself.
			idMap.put(count,((HashMap) ((ArrayList) items.get(j)).get(0)).get("category_id"));
			
			currentNames.add("All");
			
			for (int k = 1; k < ((ArrayList) items.get(j)).size(); k++) {
				
				// The title is assigned only inside this loop, so a category with no entries after
				// its head keeps a null title.
				categoryNames[j] = (String) ((HashMap) ((ArrayList) items.get(j)).get(0)).get("category_name");
				currentNames.add((((HashMap) ((ArrayList) items.get(j)).get(k)).get("category_type_name")));
				count++;
				idMap.put(count,((HashMap) ((ArrayList) items.get(j)).get(k)).get("category_type_id"));
			}
		adapter.addSection(categoryNames[j], new ArrayAdapter(this,R.layout.addplaces_search_results,currentNames));
		
		// A new list for each section, because the ArrayAdapter just built keeps the list it was
		// given.
		currentNames=new ArrayList();
		}
		setListAdapter(adapter);

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.night_list);

       findViewById(R.id.btn_back).setOnClickListener(new CloseClickListener(TourActivities.this));
		telephonyManager = (TelephonyManager)this.getBaseContext().getSystemService("phone");
		telephonyManager.getDeviceId();
		((TextView) findViewById(R.id.listheader)).setText("Tour Activities");
		(findViewById(R.id.b_load)).setVisibility(View.GONE);
		findViewById(R.id.home).setOnClickListener(new CityGuideBackListener(TourActivities.this));
		adapter = new TourActivitiesHeaderAdapter(this);

		this.getListView().setOnItemClickListener(new ActivityItemClickListener(TourActivities.this));

		Object previousState = getLastNonConfigurationInstance();
		if (previousState == null) {
			String cityIdString = getIntent().getStringExtra("city_id");
			loadTask = new ActivitiesLoadTask(TourActivities.this).execute(new String[] { cityIdString });
		} else {
			
			ActivityListHolder savedState = (ActivityListHolder) previousState;
			showCategories(savedState.items);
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
			builder.setPositiveButton("OK", new ActivityDialogListener(TourActivities.this));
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

		if ((loadTask != null)
				&& (loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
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
			
			return new ActivityListHolder(items);
		}
		return null;
	}
	
	public void onStart() {
		super.onStart();
		if (!(AppUtils.isNetworkAvailable(TourActivities.this))) {
			showDialog(0);
		}
	}
}
