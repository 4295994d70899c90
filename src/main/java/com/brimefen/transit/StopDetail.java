/*
 * Shows one stop: its name in the header, a map with a marker for the user and one for the stop,
 * and the routes that serve it. onCreate reads the stop's id, coordinates and name from the
 * intent, starts StopDetailRoutesTask with a stop-details query, then calls setLocations.
 * setLocations fixes both coordinates and asks the map fragment for the map. addMarkers draws on
 * the map once it is set, showRoutes fills the list when routes arrive, and pressing back sets
 * result code 777 for the caller.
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
import android.widget.SimpleAdapter;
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
import com.brimefen.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class StopDetail extends AppCompatActivity implements OnInfoWindowClickListener, OnMarkerClickListener {

	/**
	 * The coordinates are kept as the strings received from the intent and are parsed only in
	 * setLocations.
	 */
	String stopName, lat, lon;
	SharedPreferences preferences;
	private AsyncTask task;
	ProgressDialog progressDialog;
	private ListView listView;
	GoogleMap map;
	private LatLng currentLocation;
	LatLng stopLocation;
	ArrayList routes = new ArrayList();
	private StopDetailRouteAdapter routeAdapter = null;
	LayoutInflater inflater = null;
	
	/**********************************************************************
	* WEB SERVICE URL
	* ********************************************************************/
	String baseUrl = "https://prod.transit-api.example/transit/getstopdetails_service_direction.php?format=json&api_key=YOUR_API_KEY&";
	String cityId = "";

	/**
	 * URL-encodes a query value as UTF-8; for example "A B&C" becomes "A+B%26C". String.valueOf
	 * turns null into "null", so a missing value is sent as that text.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	/**
	 * Requests the map only while map is null. The map arrives later through MapReadyCallback, so
	 * map is still unset when this method returns.
	 */
	private void initMap() {
		if (null == map) {
			((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView)).getMapAsync(new MapReadyCallback(this));
		}
	}

	/**
	 * Needs map, currentLocation and stopLocation to be set already. Both markers carry a title
	 * and snippet, which MapInfoWindowAdapter displays, and clicks on them come back to
	 * onMarkerClick and onInfoWindowClick in this class.
	 */
	final void addMarkers() {
		
		map.getUiSettings().setZoomControlsEnabled(true);
		map.addMarker(new MarkerOptions().position(currentLocation).title("You").snippet("Current location").icon(BitmapDescriptorFactory.fromResource(R.drawable.current_circle)));
		map.addMarker(new MarkerOptions().position(stopLocation).title(stopName).snippet(stopName).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.other_circle)));
		map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowClickListener(this);
		final View mapView = getSupportFragmentManager().findFragmentById(R.id.mapView).getView();
		// A global layout listener can be added only while the view's tree observer is alive;
		// otherwise this step is skipped.
		if (mapView.getViewTreeObserver().isAlive()) {
			mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this, mapView));
		}
	}

	/**
	 * Both points are parsed from decimal-degree strings, for example "40.5" becomes 40.5. A null
	 * or non-numeric string makes Double.parseDouble throw before initMap runs. currentLocation
	 * comes from Global, not from the intent.
	 */
	public void setLocations(String lat, String lon) {
		stopLocation = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
		currentLocation = new LatLng(Double.parseDouble(Global.latitude), Double.parseDouble(Global.longitude));
		initMap();
	}

	/**
	 * Stores the list in routes and first binds a SimpleAdapter that maps route_name and route_id
	 * into the row's two TextViews. An empty list keeps that adapter and shows the no-feed toast.
	 * A non-empty list immediately replaces it with StopDetailRouteAdapter.
	 */
	public void showRoutes(ArrayList routesList) {

		this.routes = routesList;

		String[] from = { "route_name", "route_id" };
		int[] to = { R.id.tone, R.id.colourbtone };

		SimpleAdapter adapter = new SimpleAdapter(StopDetail.this, routes, R.layout.smaller_height_row_transit, from, to);
		listView.setAdapter(adapter);

		if (routesList != null && routesList.size() == 0) {
			Toast.makeText(getApplicationContext(), R.string.newNoFeed, Toast.LENGTH_SHORT).show();
		} else {
			System.out.println(routesList.toString());
			routeAdapter = new StopDetailRouteAdapter(this, StopDetail.this, routesList);
			listView.setAdapter(routeAdapter);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.transit_stop_detail);
		preferences = getSharedPreferences("MCW", MODE_PRIVATE);
		cityId = preferences.getString("city_id", "");
		((TextView) findViewById(R.id.listheader)).setText("STOP DETAILS");
		baseUrl = "https://prod.transit-api.example/transit/getstopdetails_service_direction.php?format=json&api_key=YOUR_API_KEY&";
		findViewById(R.id.home).setOnClickListener(new CityGuideClickListener(StopDetail.this));
		listView = (ListView) findViewById(R.id.listv);
		String stop_id = getIntent().getStringExtra("stop_id");
		lat = getIntent().getStringExtra("stop_lat");
		lon = getIntent().getStringExtra("stop_lon");
		stopName = getIntent().getStringExtra("stop_name");

		((TextView) findViewById(R.id.sublistheader)).setText(stopName);

		// Only stop_id goes through encodeParam; the city name and the cityId read from
		// preferences are appended as they are.
		String routesUrl = baseUrl + "stop_id=" + encodeParam(stop_id) + "&city=" + Global.cityName + "&city_id=" + cityId;
		System.out.println(routesUrl);
		task = new StopDetailRoutesTask(StopDetail.this).execute(routesUrl);
		// Runs after the task has started, so the route request and the map request proceed side
		// by side.
		setLocations(lat, lon);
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
			builder.setPositiveButton("OK", new StopDetailDismissListener(this));
			return builder.create();
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the worker and only applies while the task is running;
		// progressDialog is dismissed only if it has been set.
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
		Toast.makeText(getBaseContext(), marker.getTitle() + " " + marker.getSnippet(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Result 777 is set before super.onKeyDown, so it is already in place when the default
		// back handling finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(777);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		AppUtils.logDebug("clicked on marker :" + marker);
		// Returning false keeps the map's default reaction: the camera centres on the marker and
		// its info window opens.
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
		if (!AppUtils.isNetworkAvailable(StopDetail.this)) {
			showDialog(0);
		}
	}

}
