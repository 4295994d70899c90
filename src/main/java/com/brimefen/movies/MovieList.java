/*
 * Shows the movies now playing in the current city. On a fresh start onCreate builds a query from
 * Global's latitude, longitude and city name and hands it to MovieLoadTask. After a configuration
 * change the list that onRetainNonConfigurationInstance handed over comes back from
 * getLastNonConfigurationInstance and goes straight to showMovies without a new request. onStart
 * raises dialog 0 whenever no network is reported, and onDestroy cancels a still-running load and
 * dismisses progressDialog.
 */
package com.brimefen.movies;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.brimefen.R;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;

import java.util.ArrayList;

public class MovieList extends ListActivity {

	LayoutInflater inflater = null;
	private MovieListAdapter adapter = null;
	private AsyncTask loadTask;
	private int pageLimit = 15;
	int movieCount, page = 1, previousMovieCount;
	/**
	 * The list that survives rotation; onRetainNonConfigurationInstance passes it on only when it
	 * holds at least one item.
	 */
	ArrayList movies = new ArrayList();
	ProgressDialog progressDialog;
	TelephonyManager telephonyManager;
	
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     
        setContentView(R.layout.night_list_sub);
        telephonyManager = (TelephonyManager) getBaseContext().getSystemService(
				Context.TELEPHONY_SERVICE);
		telephonyManager.getDeviceId();
		((TextView)findViewById(R.id.subheader)).setText("Now Showing");
		((TextView)findViewById(R.id.listheader)).setText("MOVIES");
		findViewById(R.id.home).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.subheader).setOnClickListener(new RegionChooseClickListener(this));
		
        // Non-null only when the previous instance retained a non-empty list; a first launch or an
        // empty list gives null and a fresh request.
        Object lastState = getLastNonConfigurationInstance();
        String city=Global.cityName;
        if (lastState == null) {
        	// Only the exact name "Delhi" is rewritten, so Global.cityName "Delhi" sends
        	// city_name=NewDelhi while "Mumbai" is sent unchanged.
        	if(Global.cityName.equals("Delhi"))
        		city="NewDelhi";
        	else
        		city=Global.cityName;
        	
    		// Coordinates and city are appended as plain text, and city_name is the last
    		// parameter.
    		String url = "http://events.example/movies/getEvents.php?format=json&api_key=YOUR_API_KEY&latitude="
    				+ Global.latitude
    				+ "&longitude="
    				+ Global.longitude
    				+ "&format=json&city_name="+city;
    		
    		// the api key is masked before the url is logged
    		System.out.println(url.replaceAll("api_key=[^&]*", "api_key=***"));
			// The task handle is kept so onDestroy can cancel it if the activity goes away
			// mid-load.
			loadTask = new MovieLoadTask(this)
			.execute(new String[] { url });
			
        } else {
        	SessionsHolder savedState = (SessionsHolder) lastState;
        	// The restored list is stored here and shown again.
        	movies = savedState.items;
        	// Index 0 puts the restored list back at its first row.
        	showMovies(movies, 0);
        }
        
    }
	
	public Object onRetainNonConfigurationInstance() {
		// A null or empty list returns null, which makes the next onCreate request the movies
		// again.
		if (movies != null && movies.size() > 0)
			return (new SessionsHolder(movies));

		return (null);
	}
	
	public void onStart() {
		super.onStart();

		if (!AppUtils.isNetworkAvailable(this)) {
			// Id 0 is the no-connection alert built in onCreateDialog; its OK button is handled by
			// MovieDialogFinishListener.
			showDialog(0);
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		
		if (loadTask != null) {
			// Cancelling is attempted only while the task is RUNNING; a pending or finished task
			// is left alone.
			if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
		}
		if (progressDialog != null)
			progressDialog.dismiss();
		
		System.gc();
	}
	
	
	/**
	 * Only id 0 produces a dialog; every other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK", new MovieDialogFinishListener(this));
			dialog = builder.create();
			break;
		default:
			dialog = null;
		}
		return dialog;
	}
	
	public void showMovies(ArrayList items,int index) {

		
		// An empty list shows a toast and keeps the current adapter, while a null list skips the
		// toast and is handed to a new adapter.
		if (items != null && items.size() == 0) {
			Toast.makeText(getApplicationContext(), R.string.newNoFeed,
					Toast.LENGTH_SHORT).show();
		} else {

			adapter = new MovieListAdapter(this, this, items);
			getListView().setAdapter(adapter);
			getListView().setSelection(index);
			
		}
	}
}
