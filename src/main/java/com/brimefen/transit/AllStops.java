/*
 * Lists the routes for the selected city. onCreate builds a getallroutes query from Global's city
 * name and id and hands it to AllStopsRoutesTask. showRoutes is the entry point that puts a
 * returned list on screen through AllStopsAdapter. showMessageDialog shows a one-button alert,
 * onStart raises the no-connection dialog whenever the network is down, and onDestroy cancels the
 * load if it is still running.
 */
package com.brimefen.transit;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.ArrayList;

public class AllStops extends ListActivity {
	String url;
	RelativeLayout loadingLayout;
	LayoutInflater inflater = null;
	private AllStopsAdapter adapter = null;
	String cityId = "";
	SharedPreferences preferences;
	private AsyncTask loadTask;
	private ProgressDialog progressDialog;
	ArrayList routes = new ArrayList();

	/**
	 * The message becomes the alert's title; cancelling the alert and pressing Ok are each handled
	 * by a listener bound to this activity.
	 */
	public void showMessageDialog(String messageVal) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(messageVal);
		builder
				.setOnCancelListener(new AllStopsCancelListener(AllStops.this));
		builder.setPositiveButton("Ok", new AllStopsDialogClickListener(
				AllStops.this));
		builder.show();

	}

	/**
	 * Builds a new adapter on every call and replaces the previous one, so the screen shows only
	 * the list passed in last.
	 */
	public void showRoutes(ArrayList routesList) {
		System.out.println(routesList.toString());
		adapter = new AllStopsAdapter(this, AllStops.this, routesList);
		getListView().setAdapter(adapter);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.night_list);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
		findViewById(R.id.btn_back).setOnClickListener(
				new AllStopsClickListener(AllStops.this));
		preferences = getSharedPreferences("MCW", MODE_PRIVATE);
		cityId = preferences.getString("city_id", "");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// getMetrics overwrites dm with the default display's values before the density test below
		// reads them.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Portrait is forced only on medium-density (160 dpi) screens; screens of any other
		// density keep normal rotation.
		if(dm.densityDpi == DisplayMetrics.DENSITY_MEDIUM){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The query takes Global.cityName and Global.cityId, not the cityId read from preferences
		// above.
		url = "https://prod.transit-api.example/transit/getallroutes_services.php?trans=1&format=json&api_key=YOUR_API_KEY&city="  +Global.cityName+"&city_id="+Global.cityId;
		((TextView) findViewById(R.id.listheader)).setText("ROUTES");
		((TextView) findViewById(R.id.listheader))
				.setTypeface((FontCache.getInstance()).getMediumTypeface(this));
		findViewById(R.id.home).setOnClickListener(
				new AllStopsButtonListener(this));
		System.out.println(url);
		// The task reference is kept so onDestroy can cancel the load if the screen closes first.
		loadTask = new AllStopsRoutesTask(this).execute(url);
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
			builder.setPositiveButton("OK", new AllStopsDialogListener(this));
			dialog = builder.create();
			break;
		}

		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the worker thread; a task that has finished or not yet
		// started is left alone.
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		System.gc();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so returning to this screen without a network shows dialog 0 again.
		if (!AppUtils.isNetworkAvailable(this)) {
			showDialog(0);
		}
	}

}
