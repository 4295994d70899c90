/*
 * Screen that shows the stops of one route in sequence. onCreate builds the request URL from the
 * saved city id, the route_id extra and Global.cityName, then starts a StopNameListTask that fills
 * stops and calls fillList. It also wires row taps to StopDetail and the home button to finishing
 * the screen. onStart shows a no-connection dialog when the network is down, and onDestroy cancels
 * a running task and closes the progress dialog. Analytics events go through sendTrackingEvent,
 * trackEvent and getTracker.
 */
package com.brimefen.transit;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

public class StopNameList extends ListActivity{

	String stopsUrl;
	SharedPreferences prefs;
	
	/**
	 * StopNameListTask creates and shows this dialog before loading; it is dismissed when the task
	 * ends or in onDestroy.
	 */
	ProgressDialog progressDialog;
	private AsyncTask stopTask;
	private AsyncTask routeTask;
	
	/**
	 * StopNameListTask fills stops; fillList then makes stopList the same list, so item clicks
	 * index into the fetched rows.
	 */
	ArrayList stops = new ArrayList();
	ArrayList routes = new ArrayList();
	
	ArrayList stopList = new ArrayList();
	
	String cityId="";
	
	/**
	 * Trackers keyed by TrackerKey, filled by getTracker.
	 */
	HashMap trackers = new HashMap();
	private void trackEvent(String category,String action,String label)
	{
		// Nothing is sent when no analytics id is configured. Otherwise the label doubles as the
		// screen name: one screen view hit is sent, then the event hit.
		if(Global.getAnalyticsId(this)!=null)
		{
		System.out.println("Example App GA EVENT TRACK: "
				+ category + " ; " + action + " ; " + label);
		Tracker tracker = getTracker(TrackerKey.APP_TRACKER_MCW);
		tracker.enableAdvertisingIdCollection(true);
		   tracker.setScreenName(label);
		    tracker.send(new HitBuilders.AppViewBuilder().build());
		    tracker.send(
					new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
		 
		}
	}
	
	public synchronized Tracker getTracker(TrackerKey trackerId) {
	    GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

        // For APP_TRACKER_MCW, every call builds a new Tracker for the configured id and replaces
        // the map entry. Any other key returns what the map holds, or null if nothing was stored.
        if (trackerId == TrackerKey.APP_TRACKER_MCW) {
            Tracker t = analytics.newTracker(Global.getAnalyticsId(this));
            t.enableAdvertisingIdCollection(true);
            trackers.put(trackerId, t);
        }
	    return (Tracker) trackers.get(trackerId);
	}
	
	public void sendTrackingEvent(String category, String action, String label)
	{
		 System.out.println("ccnmcnxmcnxmcxn : " + category);
		// Events are dropped once the activity is finishing.
		if(!isFinishing()) {

            trackEvent(category, action, label);
        }
	}
	
	public void fillList(ArrayList loadedStops)  {
		 
		
		this.stopList = loadedStops;
		System.out.println("in fill list->>" +stopList);
		

	
		// Each row shows only the stop_name value, bound to the R.id.tone text view of the row
		// layout.
		SimpleAdapter stopAdapter = new SimpleAdapter(this, this.stopList, R.layout.smaller_height_row, new String[]{"stop_name"}, new int[]{R.id.tone});
		
		getListView().setAdapter(stopAdapter);
	}
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_and_add_transit);
		prefs=this.getSharedPreferences("MCW", MODE_PRIVATE);
		// An empty string is used when no city id was saved, which gives an empty city_id
		// parameter.
		cityId = prefs.getString("city_id","");
		((TextView)findViewById(R.id.listheader)).setText("STOP LIST");
		((TextView)findViewById(R.id.listheader)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
		
		stopsUrl = "http://transit.example/transit/getnextstopsinsequenceforroute.php?format=json&api_key=YOUR_API_KEY&" ;
		
		String route_id = this.getIntent().getStringExtra("route_id");
		String stop_name= this.getIntent().getStringExtra("stop_name");
		
		stopsUrl = "http://transit.example/transit/getnextstopsinsequenceforroute.php?format=json&api_key=YOUR_API_KEY&"+"city_id="+cityId;
		
		((TextView)findViewById(R.id.headertxt)).setText(stop_name);
				
		// Only direction 0 is requested. The route_id extra is appended as given, so a missing
		// extra puts the text null into the query.
		String updatedUrl = stopsUrl + "&route_id=" + route_id + "&direction_id=0"+ "&city="+Global.cityName ;
		System.out.println(updatedUrl);
		

		// The returned task is kept so that onDestroy can cancel it if it is still running.
		routeTask = new StopNameListTask(this).execute(updatedUrl);
		getListView().setOnItemClickListener(new StopNameItemClickListener(this));
		findViewById(R.id.home).setOnClickListener(new StopNameBackListener(this));

	}
	
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {

		// Dialog id 0 is the no-connection alert shown from onStart, and its OK button finishes
		// this screen; any other id returns null.
		case 0:
			AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);

			errorDialog.setTitle("No Connection");
			errorDialog.setIcon(R.drawable.alert_dialog_icon);
			errorDialog.setMessage(R.string.toast_msg_for_no_net_connection);
			errorDialog.setPositiveButton("OK",new StopNameDialogListener(this));
			dialog = errorDialog.create();
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// cancel(true) may interrupt the fetch thread. A cancelled task's onPostExecute does not
		// run, so fillList is skipped.
		if (routeTask != null
				&& routeTask.getStatus() == AsyncTask.Status.RUNNING)
			routeTask.cancel(true);

		if (stopTask != null
				&& stopTask.getStatus() == AsyncTask.Status.RUNNING)
			stopTask.cancel(true);

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		
		System.gc();

	}

	@Override
	public void onStart() {
		super.onStart();
		
		// This runs each time the screen becomes visible, so the alert can appear again after the
		// user returns to it.
		if (AppUtils.isNetworkAvailable(this) == false) {
			showDialog(0);
		} 
				
	}
}
