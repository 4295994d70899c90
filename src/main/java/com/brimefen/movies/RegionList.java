/*
 * Lists cities fifteen at a time, with search and a load-more button. A fresh start asks
 * RegionPageLoadTask for page 1; after a configuration change RegionPageData restores regions,
 * extraRegions, allLoaded and the page number. When allLoaded is set, extraRegions is shown and
 * load-more is hidden; otherwise regions is shown and load-more appears only for lists of fifteen
 * or more. Listeners for the search button, the keyboard action, load-more and item clicks are
 * attached on every onCreate, and onDestroy cancels whichever of the three tasks is still running.
 */
package com.brimefen.movies;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brimefen.R;
import com.ixrelor.utility.AppUtils;

import java.util.ArrayList;

public class RegionList extends ListActivity {

	
	private AsyncTask loadTask;
	AsyncTask searchTask;
	AsyncTask loadMoreTask;
	EditText searchField;
	ArrayList regions = new ArrayList();
	ArrayList extraRegions = new ArrayList();
	ArrayList searchResults = new ArrayList();
	ProgressDialog progressDialog;
	TelephonyManager telephonyManager;
	boolean allLoaded = false;
	int page, visibleCount;
	int resultCount;
	Button searchButton;

	/**
	 * Maps each item's "Region_strName" value into R.id.tone, so items must be maps holding that
	 * key; a non-empty list is also stored in searchResults.
	 */
	public void showRegions(ArrayList items, int index) {

		// An empty list only shows a toast and keeps the previous adapter and searchResults.
		if (items != null && items.size() == 0) {
			Toast.makeText(getApplicationContext(), R.string.newNoFeed,
					Toast.LENGTH_SHORT).show();
		} else {
			searchResults = items;
			SimpleAdapter listAdapter = new SimpleAdapter(this, items,
					R.layout.single_element_rowfor_list, new String[] { "Region_strName"}, new int[] { R.id.tone});
			getListView().setAdapter(listAdapter);
			getListView().setSelection(index);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tourpackages);
		
		telephonyManager = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.getDeviceId();
				
		// The layout's filter button is reused as the home button, with the image supplying its
		// look.
		findViewById(R.id.filter).setBackgroundResource(R.drawable.home_button);
		// The shared layout's word for this button is TourPackages' one; the image carries "Home".
		((Button) findViewById(R.id.filter)).setText("");
		findViewById(R.id.filter).setOnClickListener(
				new RegionBackClickListener(this));
		
		((TextView)findViewById(R.id.listheader)).setText("Cities");
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		if (dm.densityDpi == 160) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Reset before the restore branch, so only retained state can set it to true.
		allLoaded = false;

		// restore state if we're given something to restore it from
		Object lastState = getLastNonConfigurationInstance();
		if (lastState == null) {
			// The request always starts at page 1 with limit=15, the same size the load-more test
			// below checks against.
			page = 1;
			
			String url = "http://tickets.example/BookMyShow/getRegions.php"
					+ "?page="
					+ page
					+ "&limit=15&app_name=MOVIEAPP_ANDROID"
					+ "&app_version=1.0"
					+ "&device_id=" + telephonyManager.getDeviceId();
			loadTask = new RegionPageLoadTask(this).execute(new String[] { url });

		} else {
			RegionPageData state = (RegionPageData) lastState;
			regions = state.regions;
			// Restores the labels list, which is the one shown when every page has been loaded.
			extraRegions = state.labels;
			allLoaded = state.loaded;

			RelativeLayout loadmore = (RelativeLayout) findViewById(R.id.b_load);

			if (allLoaded) {
				loadmore.setVisibility(View.GONE);
				showRegions(extraRegions, 0);

			} else {
				// Takes the page number back from the retained state, so load-more can continue
				// from the next page.
				page = state.position;
				if (regions != null)
					visibleCount = regions.size();
				else
					visibleCount = 0;
				// Fewer than fifteen items means no further page is expected: 12 restored regions
				// hide load-more, 30 show it.
				if (regions.size() < 15 || regions.size() == 0)
					loadmore.setVisibility(View.GONE);
				else
					loadmore.setVisibility(View.VISIBLE);

				// Passes the item count as the selection index, aiming the list at its end where
				// newly loaded rows follow.
				showRegions(regions, visibleCount);
			}

		}

		searchField = (EditText) findViewById(R.id.searchword);
		searchButton = (Button) findViewById(R.id.searchkey);
		
		searchButton.setOnClickListener(new RegionSearchClickListener(this));
		searchField.setOnEditorActionListener(new RegionSearchEditorActionListener(
				this));

		
		findViewById(R.id.loadmore).setOnClickListener(
				new RegionLoadMoreClickListener(this));

		getListView().setOnItemClickListener(
				new RegionItemClickListener(this));

	}

	public Object onRetainNonConfigurationInstance() {
		// State is retained only when regions holds items; otherwise the next onCreate requests
		// page 1 again.
		if (regions != null && regions.size() > 0)
			return (new RegionPageData(regions, page, extraRegions,
					allLoaded));

		return (null);
	}

	protected void onDestroy() {
		super.onDestroy();

		// Each of the three tasks is cancelled only while RUNNING, so none can outlive the screen
		// it would update.
		if (loadTask != null) {
			if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
		}
		if (loadMoreTask != null) {
			if (loadMoreTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadMoreTask.cancel(true);
			}
		}
		if (searchTask != null) {
			if (searchTask.getStatus() == AsyncTask.Status.RUNNING) {
				searchTask.cancel(true);
			}
		}

		if (progressDialog != null)
			progressDialog.dismiss();
		System.gc();
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			// OK on the no-connection alert is handled by RegionExitDialogListener.
			builder.setPositiveButton("OK", new RegionExitDialogListener(this));
			dialog = builder.create();
			break;

		default:
			dialog = null;
		}
		return dialog;
	}

	public void onStart() {
		super.onStart();

		// Without network, dialog 0 is raised each time the activity starts.
		if (!AppUtils.isNetworkAvailable(this)) {
			showDialog(0);
		}
	}

}
