/*
 * Shows the detail of a stop opened from the home list: the header and stop name, a map with the
 * user's and the stop's markers, and a list filled by HomelistStopAdapter. onCreate takes the
 * stop's coordinates, name and id from the intent, starts HomelistStopsTask with a stop-details
 * query, then calls setLocations to fix both map points and request the map. addMarkers draws on
 * the map once it is set, showStops fills the list, and pressing back sets result 777 for the
 * caller.
 */
package com.brimefen.transit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydalio.MapInfoWindowAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.FontCache;
import com.ixrelor.utility.Logger;
import com.brimefen.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class StopDetail_homelist_transit extends AppCompatActivity implements
		OnInfoWindowClickListener, OnMarkerClickListener {

	String stopName, lat, lon;
	String baseUrl;
	SharedPreferences preferences;
	private AsyncTask task;
	ProgressDialog progressDialog;
	private ListView listView;
	GoogleMap map;
	private LatLng currentLocation;
	LatLng stopLocation;
	int previousStopCount;
	ArrayList routes = new ArrayList();
	private HomelistStopAdapter adapter = null;
	LayoutInflater inflater = null;
	ArrayList stops = new ArrayList();
	String cityId ="";

	/**
	 * URL-encodes a value as UTF-8; for example "12 A" becomes "12+A". A null id becomes the text
	 * "null".
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	/**
	 * Requests the map only while map is null. HomelistMapReadyCallback receives it later, so map
	 * is still null right after this call.
	 */
	private void initMap() {
		if (null == map) {
			((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.mapView)).getMapAsync(new HomelistMapReadyCallback(StopDetail_homelist_transit.this));
		}
	}

	/**
	 * Expects map, currentLocation and stopLocation to be set. It adds a "You" marker at the
	 * user's position and a flat marker titled with the stop name, installs MapInfoWindowAdapter
	 * and routes clicks to this activity. It then hands the map view to MapLayoutListener2 if the
	 * view's tree observer is alive.
	 */
	final void addMarkers() {
		map.getUiSettings().setZoomControlsEnabled(true);
		map
				.addMarker(new MarkerOptions()
						.position(currentLocation)
						.title("You")
						.snippet("Current location")
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.current_circle)));
		map.addMarker(new MarkerOptions()
				.position(stopLocation).title(stopName).snippet(stopName)
				.flat(true)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.other_circle)));
		map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowClickListener(this);
		final View mapView = getSupportFragmentManager().findFragmentById(R.id.mapView).getView();
		if (mapView.getViewTreeObserver().isAlive()) {
			mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener2(StopDetail_homelist_transit.this, mapView));
		}
	}

	/**
	 * The stop point comes from the intent strings and the user point from Global; for example lat
	 * "51.5" gives 51.5. A null or non-numeric string makes parseDouble throw before initMap runs.
	 */
	public void setLocations(final String lat, final String lon) {
		stopLocation = new LatLng(Double.parseDouble(lat),
				Double.parseDouble(lon));
		currentLocation = new LatLng(Double.parseDouble(Global.latitude),
				Double.parseDouble(Global.longitude));
		initMap();

	}

	/**
	 * An empty list only shows the no-feed toast and leaves the list view's adapter unchanged. Any
	 * other list is printed and bound through a new HomelistStopAdapter, replacing the previous
	 * one.
	 */
	public void showStops(ArrayList stopsList) {

		if (stopsList != null && stopsList.size() == 0) {
			Toast.makeText(getApplicationContext(), R.string.newNoFeed,
					Toast.LENGTH_SHORT).show();
		} else {
			System.out.println(stopsList.toString());
			adapter = new HomelistStopAdapter(this,
					StopDetail_homelist_transit.this, stopsList);
			listView.setAdapter(adapter);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transit_stop_detail);
		getSupportActionBar().hide();
		preferences = getSharedPreferences("MCW", MODE_PRIVATE);
		cityId = preferences.getString("city_id", "");
		((TextView) findViewById(R.id.listheader)).setText("STOP DETAILS");
		((TextView) findViewById(R.id.listheader)).setTypeface((FontCache.getInstance()).getMediumTypeface(this));
		listView = (ListView) findViewById(R.id.listv);
		// The extra keys here are "lat", "lon", "name" and "id".
		lat = getIntent().getStringExtra("lat");
		lon = getIntent().getStringExtra("lon");
		stopName = getIntent().getStringExtra("name");
		String id = getIntent().getStringExtra("id");
 baseUrl = "https://prod.transit-api.example/transit/getstopdetails_service_direction.php?format=json&api_key=YOUR_API_KEY&";
		// All four values are logged under the same tag, "LAT".
		Logger.d("LAT", lat);
		Logger.d("LAT", lon);
		Logger.d("LAT", stopName);
		Logger.d("LAT", id);

		((TextView) findViewById(R.id.sublistheader)).setText(stopName);

		// The query carries only the encoded stop id and the cityId read from preferences; no city
		// name is added.
		String stopUrl = baseUrl + "stop_id=" + encodeParam(id)
				+ "&city_id=" + cityId;
		System.out.println("Inner Url" + stopUrl);
		task = new HomelistStopsTask(
				StopDetail_homelist_transit.this)
				.execute(stopUrl);
		// Called after the task has started, so data loading and the map request run together.
		setLocations(lat, lon);
		findViewById(R.id.home).setOnClickListener(
				new HomelistCityGuideClickListener(
						StopDetail_homelist_transit.this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Returned only for ids other than 0.
		final Dialog dialog = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK", new HomelistDismissListener(this));
			return builder.create();
		}
		return (dialog);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the worker and only applies while the task is running;
		// progressDialog is dismissed only if some code has set it.
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		System.gc();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		Toast.makeText(getBaseContext(),
				marker.getTitle() + " " + marker.getSnippet(),
				Toast.LENGTH_SHORT).show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 777 is set before the default back handling finishes the activity, so the caller
		// receives it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(777);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		AppUtils.logDebug("clicked on marker :" + marker);
		// Returning false leaves the default marker behaviour: the camera centres on the marker
		// and its info window is shown.
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Checked on every start, so each return to this screen without a network shows dialog 0.
		if (!AppUtils.isNetworkAvailable(StopDetail_homelist_transit.this)) {
			showDialog(0);
		}
	}

	

}
