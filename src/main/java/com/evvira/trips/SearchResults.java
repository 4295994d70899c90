/*
 * Runs a place search on a background thread behind a progress dialog and shows the results in a
 * list. onCreate starts a SearchQueryThread built with this activity, and SearchHeaderAdapter
 * serves as searchCallback. Non-empty results are carried across a configuration change in a
 * SearchListHolder, so the new instance posts SearchResultsUpdater through handler instead of
 * searching again. onDestroy closes the database, dismisses the dialog and interrupts the worker.
 */
package com.evvira.trips;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ListView;
import android.widget.Toast;

import com.brimefen.MyConstant;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;
import com.brimefen.SectionedAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchResults extends ListActivity {
	ArrayList results;
	String from;
	private String language = "ENGLISH";
	MyConstant app;
	ArrayList pendingResults = new ArrayList();
	HashMap params = new HashMap();
	boolean isCached = false;
	String[] names = new String[40];
	String[] addresses = new String[40];
	ArrayList records = new ArrayList();
	SectionedAdapter searchCallback;
	Handler handler;
	/**
	 * Each activity instance gets its own Thread, which can be started only once.
	 */
	Thread worker = new SearchQueryThread(this);
	Runnable updateTask = new SearchResultsUpdater(this);

	ProgressDialog progressDialog;
	PlacesDatabaseHelper dbAdapter;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addplaces_search_results_main);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		this.progressDialog = new ProgressDialog(this);
		if (this.language.equals("ENGLISH")) {
			this.progressDialog.setTitle("Please Wait ...");
			this.progressDialog.setMessage("Loading ...");
		} else {
			this.progressDialog.setTitle("Bitte warten ...");
			this.progressDialog.setMessage("Laden ...");
		}
		this.progressDialog.setIndeterminate(true);
		this.progressDialog.setCancelable(true);

		this.app = ((MyConstant) getApplicationContext());

		findViewById(R.id.home)
				.setOnClickListener(new SearchResultsHomeListener(this));

		Bundle b = getIntent().getExtras();

		if (b.equals(null)) {
			Toast.makeText(this, "Search Error", Toast.LENGTH_LONG).show();
			finish();
		}
		this.from = b.getString("from");

		this.app = ((MyConstant) getApplicationContext());

		// Copies the application's active flag, which AddTripPlacesAddListener sets to true before
		// opening the search.
		this.isCached = this.app.getActive();

		this.dbAdapter = new PlacesDatabaseHelper(this);
		try {
			this.dbAdapter.prepareDatabase();
		} catch (IOException e) {
			
		}

		this.searchCallback = new SearchHeaderAdapter(this);

		// The dialog can be cancelled, and it also gets a Cancel button handled by
		// SearchCancelListener.
		this.progressDialog.setButton("Cancel", new SearchCancelListener(this));

		// Created on the main thread, so runnables posted to it run there.
		this.handler = new Handler();

		Object retained = getLastNonConfigurationInstance();

		// Shown before either path, so it is visible while the worker runs or while the retained
		// results are applied.
		this.progressDialog.show();
		if (retained == null) {
			this.worker.start();
		} else {
			this.results = ((SearchListHolder) retained).items;
			this.handler.post(this.updateTask);
		}
		ListView lv = getListView();
		lv.setTextFilterEnabled(true);

		lv.setOnItemClickListener(new SearchItemClickListener(this));
	}

	public void onDestroy() {
		super.onDestroy();
		if (this.dbAdapter != null)
			this.dbAdapter.close();
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		if (this.worker != null) {
			// Interrupting asks the worker to stop, and clearing the field drops the activity's
			// reference to it.
			this.worker.interrupt();
			this.worker = null;
		}
		System.gc();
	}

	public Object onRetainNonConfigurationInstance() {
		// Null or empty results return null, so the next instance starts a fresh search.
		return (this.results != null) && (this.results.size() > 0) ? new SearchListHolder(
				this.results) : null;
	}

	public void onStart() {
		super.onStart();
	}
}
