/*
 * Shows transit stops near the user's position. onCreate requests the first page of up to 15 stops
 * around Global.latitude and Global.longitude for the current city, and starts StopLoadTask with
 * that query. logEvent and trackEvent send Google Analytics hits through a tracker kept in the
 * trackers map, keyed by TrackerType. onStart warns with dialog 0 when there is no network, and
 * onDestroy cancels whichever of the two tasks is still running.
 */
package com.brimefen.transit;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.HashMap;

public class NearByStopList extends ListActivity {
	String url;
	RelativeLayout loadingLayout;
	LayoutInflater inflater = null;
	NearByStopAdapter adapter = null;
	String cityId = "";
	SharedPreferences preferences;
	private AsyncTask nearbyTask;
	private AsyncTask pendingTask;
	int previousStopCount;
	int pageNumber;
	int total;

	HashMap trackers = new HashMap();

	/**
	 * Does nothing unless an analytics id is configured. Otherwise it sends a screen view named
	 * after label, then an event carrying the category, action and label, both through the app
	 * tracker.
	 */
	private void trackEvent(String category, String action, String label) {

		String analyticsId =Global.getAnalyticsId(this);
		if (analyticsId != null) {
			System.out.println("Transit GA EVENT TRACK: " + category + " ; " + action + " ; " + label);
			Tracker t = getTracker(TrackerType.APP_TRACKER_MCW);
			t.enableAdvertisingIdCollection(true);
			t.setScreenName(label);
			t.send(new HitBuilders.AppViewBuilder().build());
			t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
		}
	}

	/**
	 * Synchronized, so only one thread at a time builds and stores a tracker. For APP_TRACKER_MCW,
	 * a new tracker is made from the analytics id and put in the map, replacing any earlier one.
	 * Any other type just returns what the map already holds, or null if nothing was stored under
	 * it.
	 */
	public synchronized Tracker getTracker(TrackerType trackerId) {
		Tracker t = null;
		GoogleAnalytics ga = GoogleAnalytics.getInstance(this);
		if (trackerId == TrackerType.APP_TRACKER_MCW) {

			t = ga.newTracker(Global.getAnalyticsId(this));
			t.enableAdvertisingIdCollection(true);
			trackers.put(trackerId, t);

		}
		return (Tracker) trackers.get(trackerId);
	}

	public void showMessageDialog(String messageVal) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(messageVal);
		builder
				.setOnCancelListener(new DialogCancelListener(NearByStopList.this));
		builder.setPositiveButton("Ok", new DialogDismissListener(
				NearByStopList.this));
		builder.show();

	}
	/**
	 * Events are dropped once the activity is finishing, so no hits are sent while it closes.
	 */
	public void logEvent(final String Category, final String action,
			final String label) {
		System.out.println("ccnmcnxmcnxmcxn : " + Category);
		if (!isFinishing()) {
			trackEvent(Category, action, label);
		}
		}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.night_list);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
		findViewById(R.id.btn_back).setOnClickListener(
				new BackButtonListener(NearByStopList.this));
		preferences = getSharedPreferences("MCW", MODE_PRIVATE);
		cityId = preferences.getString("city_id", "");
		// page=1 and limit=15 match the pageNumber set below. The coordinates and city values are
		// appended as they are, without encoding.
		url = "https://prod.transit-api.example/transit/getstopsnearbylatlon.php?format=json&api_key=YOUR_API_KEY&page=1&limit=15&city="
				+ Global.cityName
				+ "&lat="
				+ Global.latitude
				+ "&lon="
				+ Global.longitude + "&city_id=" + Global.cityId;

		((TextView) findViewById(R.id.listheader)).setText("NEARBY STOPS");
		((TextView) findViewById(R.id.listheader))
				.setTypeface((FontCache.getInstance()).getMediumTypeface(this));
		findViewById(R.id.home).setOnClickListener(
				new CloseButtonListener(NearByStopList.this));

		pageNumber = 1;

		String nearByUrl = url;
		
		System.out.println(nearByUrl);
		// The task reference is kept so onDestroy can cancel the request if the screen closes
		// first.
		nearbyTask = new StopLoadTask(NearByStopList.this).execute(nearByUrl);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK", new DialogOkListener(this));
			dialog = builder.create();
			break;
		}

		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each task is checked on its own, because one may be running while the other is null or
		// done; cancel(true) may interrupt the worker.
		if (nearbyTask != null
				&& nearbyTask.getStatus() == AsyncTask.Status.RUNNING) {
			nearbyTask.cancel(true);
		}

		if (pendingTask != null
				&& pendingTask.getStatus() == AsyncTask.Status.RUNNING) {
			pendingTask.cancel(true);
		}

	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so coming back without a network shows dialog 0 again.
		if (!AppUtils.isNetworkAvailable(NearByStopList.this)) {
			showDialog(0);
		}
	}

}
