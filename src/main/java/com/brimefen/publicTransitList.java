/*
 * Activity that lists public transit stops for the current city, with a list/map toggle, a refine
 * popup for choosing transit types and a text search. onCreate reads the category extras and calls
 * checkInternet; onInternetConnected sets the layout, wires the header through resetViews and
 * starts TransitRequestTask. The parse methods turn responses into transitList, stopList, the
 * shared Global stop lists and the route lists. Refine choices feed reloadWithSelection, which
 * rebuilds transitJson and refetches; searches send transitJson with SearchResultsTask, and
 * fetchBody turns an HTTP response into text.
 */
package com.brimefen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.nonui.RefineAdapter;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.DivumMapActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class publicTransitList extends DivumMapActivity implements OnEditorActionListener, OnEndReachedListener {
	final String pageName = "ListingPage";

	/**
	 * Overwritten from the "categoryType" extra in onCreate and used as a 1-based index into the
	 * button drawables, so 3 picks index 2.
	 */
	int categoryType = 3;
	String categoryId = "";
	String categoryText = "";

	LayoutInflater inflater;
	View footerView;
	ListView listView;
	ListView secondListView;
	Handler handler = new Handler();

	String subCategoryId = "";
	/**
	 * Position of the last tapped row, stored before the click is handed to
	 * TransitItemClickListener.
	 */
	int selectedIndex = 0;
	int pageNumber = 1; /* Set the initial page	 */
	int pageCount = 1; /* Set the initial page	 */
	boolean loadingEnabled = true;
	/* Set this boolean for endless list or not. */
	boolean keepLoading = true; /* Set this boolean for keep on loading	 */

	String requestUrl = "";
	/**
	 * One Venue per parsed stop, in the same order as the entries appended to the Global stop
	 * lists.
	 */
	List stopList = new ArrayList();
	/**
	 * One AttractionItem per transit type; the selected flags decide what goes into transitJson.
	 */
	List transitList = new ArrayList();

	TransitListFetchTask listLoadTask;

	/* Header Initiation */
	TextView titleView;
	Button mapButton;

	/* Refine by initiation */
	PopupWindow refinePopup;
	int selectedCount = 0;
	double latitudes[] = null, longitudes[] = null;
	String cityNames[] = null;
	/**
	 * Set to true when a search starts and back to false in onDestroy.
	 */
	Boolean isSearching = false;
	/**
	 * Parallel lists filled by parseRoutes: index i of each holds the long name, id, id text and
	 * color of one route.
	 */
	List routeNames = new ArrayList();
	List routeIds = new ArrayList();
	List routeIdTexts = new ArrayList();
	List routeColors = new ArrayList();
	String searchUrl = "";
	String lastQuery = "";
	/**
	 * True while the map layout is visible and the list hidden.
	 */
	Boolean isMapShown = false;

	RelativeLayout mapView;
	/**
	 * cityUrl is built once in onCreate; transitJson is built by reloadWithSelection and appended
	 * to search URLs.
	 */
	String cityUrl = "", transitJson = "";

	/**
	 * Appends one AttractionItem per element of the "response" array to transitList; nothing is
	 * cleared, so each call adds to what is already there.
	 */
	public void parseTransits(JSONObject json) throws JSONException {
		JSONArray response = json.getJSONArray("response");
		int j = response.length();
		for (int i = 0; i < j; i++) {
			JSONObject x = response.getJSONObject(i);
			AttractionItem item = new AttractionItem();
			item.setId(Global.getHtmlText(x, "id"));
			item.setActualCityName(Global.getHtmlText(x, "actual_city_name"));
			item.setCity(Global.getHtmlText(x, "city"));
			item.setTransitName(Global.getHtmlText(x, "transit_name"));
			item.setTransitFlag(Global.getHtmlText(x, "transit_flag"));
			item.setTableName(Global.getHtmlText(x, "table_name"));
			// Every type starts selected, so unless a flag is changed reloadWithSelection includes
			// all of them.
			item.setSelected(true);
			transitList.add(item);
		}
	}

	/**
	 * Each route is read into a Venue used only as a carrier, whose four fields are then copied
	 * into the parallel route lists.
	 */
	public void parseRoutes(JSONObject json) throws JSONException {
		JSONArray response = json.getJSONArray("response");
		int j = response.length();
		for (int i = 0; i < j; i++) {
			JSONObject x = response.getJSONObject(i);
			Venue item = new Venue();
			item.setName(Global.getHtmlText(x, "route_long_name"));
			item.setCity(Global.getHtmlText(x, "route_id"));
			item.setAddress(Global.getHtmlText(x, "route_id_txt"));
			item.setPhone(Global.getHtmlText(x, "route_color"));

			routeNames.add(item.getName());
			routeIds.add(item.getCity());
			routeIdTexts.add(item.getAddress());
			routeColors.add(item.getPhone());
		}
	}

	/**
	 * Parses the stop list response and stores the stops and their
	 * coordinates.
	 */
	public void parseStops(JSONObject json) throws JSONException {
		JSONArray response = json.getJSONArray("response");
		int j = response.length();
		for (int i = 0; i < j; i++) {
			JSONObject x = response.getJSONObject(i);

			// Venue fields are reused for stop data: zip holds stop_lat and imageUrl holds
			// stop_lon, which the distance step reads back.
			Venue item = new Venue();
			item.setName(Global.getHtmlText(x, "stop_name"));
			item.setType(Global.getHtmlText(x, "transist_name"));
			item.setCity(Global.getHtmlText(x, "stop_id"));
			item.setAddress(Global.getHtmlText(x, "route_id_txt"));
			item.setDescription(Global.getHtmlText(x, "route_color"));
			item.setImageUrl(Global.getHtmlText(x, "stop_lon"));
			item.setZip(Global.getHtmlText(x, "stop_lat"));
			item.setEmail(Global.getHtmlText(x, "transist_type"));
			item.setPhone(Global.getHtmlText(x, "route_image"));
			item.setId(Global.getHtmlText(x, "agency_logo"));
			item.setState(Global.getHtmlText(x, "Mcw_Master_Id"));
			// A non-numeric lat or lon makes parseDouble throw NumberFormatException, which ends
			// the parse with the earlier stops kept.
			double uDistance = CommonUtils.getInstance().distanceToSelectedCity(Double.parseDouble(item.getZip()),
					Double.parseDouble(item.getImageUrl()));
			item.setDistance("" + uDistance);

			// getJSONArray throws when a stop has no color_array, stopping the parse at that stop.
			JSONArray subResponse = x.getJSONArray("color_array");
			for (int k = 0; k < subResponse.length(); k++) {
				Venue subItem = new Venue();
				JSONObject z = subResponse.getJSONObject(k);
				subItem.setType(Global.getHtmlText(z, "route_color"));
				subItem.setAddress(Global.getHtmlText(z, "route_id_txt"));
				item.addSubVenue(subItem);
			}

			// One entry per stop goes into each Global list, so index i in all five and in
			// stopList is the same stop while they are cleared together.
			Global.latitudeList.add(item.getZip());
			Global.longitudeList.add(item.getImageUrl());
			Global.distanceList.add(item.getDistance());
			Global.nameList.add(item.getName());
			Global.stateList.add(item.getState());

			stopList.add(item);
		}
	}

	/* Header Click Start */
	private OnClickListener refineListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			showRefinePopup();
		}
	};

	/**
	 * Shows a full-screen, focusable popup 60 pixels below the top listing transitList; inflater
	 * must already be set by loadListing.
	 */
	protected void showRefinePopup() {
		try {
			// Returns early while a popup is open, so repeated taps do not stack popups.
			if (refinePopup != null) {
				if (refinePopup.isShowing())
					return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		View layout = inflater.inflate(R.layout.refine_transit, null);
		refinePopup = new PopupWindow(layout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 0, 0, 0)));
		refinePopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 60);

		RefineAdapter adapter = new RefineAdapter(publicTransitList.this, transitList, themeColor);

		ListView listViewRefine = (ListView) layout.findViewById(R.id.list_refine1);
		listViewRefine.setAdapter(adapter);
		Button btnDone = (Button) layout.findViewById(R.id.btnDone);
		btnDone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dismissing first and then reloading refetches with whichever types are now
				// selected.
				refinePopup.dismiss();
				reloadWithSelection();
			}
		});
	}

	private OnClickListener searchListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (categoryType == 5) {
			} else {

			}
		}
	};

	/* Header Click End */

	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
		}
	};

	/* Map View Start */
	final void toggleMapView() {
		// The button text names the view the next tap will show; mapView comes from resetViews and
		// listView from loadListing, so both must have run.
		if (isMapShown) {
			isMapShown = false; // toggle to list
			mapButton.setText("Map");
			listView.setVisibility(View.VISIBLE);
			mapView.setVisibility(View.GONE);
		} else {
			isMapShown = true; // toggle to map
			mapButton.setText("list");
			listView.setVisibility(View.GONE);
			mapView.setVisibility(View.VISIBLE);
		}
	}

	/* Map View End */

	/**
	 * Sets up the header buttons and their click actions, optionally clearing
	 * the shared stop lists first.
	 */
	private void resetViews(boolean doClear) {
		if (doClear) {
			Global.latitudeList.clear();
			Global.longitudeList.clear();
			Global.distanceList.clear();
			Global.nameList.clear();
			Global.stateList.clear();
		}
		// stopList is emptied even when doClear is false; only the Global lists depend on the
		// flag.
		stopList.clear();
		prepareLoad();
		Button btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		/* Map toggle click event */
		mapButton = (Button) findViewById(R.id.btnMap);
		mapButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggleMapView();
			}
		});

		Global global = new Global();
		Button refineItems = (Button) findViewById(R.id.btnRefine);
		Button btnSearch = (Button) findViewById(R.id.btnSearch);
		mapView = (RelativeLayout) findViewById(R.id.rel_mayView);

		// categoryType must lie between 1 and the array length; a missing extra makes getInt
		// return 0, and index -1 would throw.
		refineItems.setBackgroundResource(global.buttonDrawables[categoryType - 1]);
		mapButton.setBackgroundResource(global.buttonDrawables[categoryType - 1]);
		btnSearch.setBackgroundResource(global.buttonDrawables[categoryType - 1]);

		btnSearch.setOnClickListener(new SearchButtonClickListener(this));
		refineItems.setOnClickListener(refineListener);
	}
	
	/**
	 * Clears all stop data, rebuilds transitJson from the selected types and refetches, returning
	 * the screen to list mode.
	 */
	final void reloadWithSelection() {
		Global.latitudeList.clear();
		Global.longitudeList.clear();
		Global.distanceList.clear();
		Global.nameList.clear();
		Global.stateList.clear();
		stopList.clear();

		prepareLoad();
		// Built by concatenation, with deviceId, userId and Global.cityName written inside the
		// quotes as they are.
		transitJson = "{\"Actions\": {\"Action\": [{\"DeviceId\": \"" + deviceId + "\",\"UserId\": \""
				+ userId + "\",\"city\": \"" + Global.cityName + "\",\"AppName\": \"TownGuide\",\"Members\": [{"
				+ "\"transit\": {\"transit_array\": [";
		for (int i = 0; i < transitList.size(); i++) {
			if (((AttractionItem) transitList.get(i)).isSelected()) {
				transitJson += "{\"id\": \"" + ((AttractionItem) transitList.get(i)).getId()
						+ "\",\"actual_city_name\": \"" + ((AttractionItem) transitList.get(i)).getActualCityName()
						+ "\",\"city\": \"" + ((AttractionItem) transitList.get(i)).getCity()
						+ "\",\"transit_name\": \"" + ((AttractionItem) transitList.get(i)).getTransitName()
						+ "\",\"transit_flag\": \"" + ((AttractionItem) transitList.get(i)).getTransitFlag()
						+ "\",\"table_name\": \"" + ((AttractionItem) transitList.get(i)).getTableName() + "\"},";
			}
		}
		// Drops the comma after the last selected entry and closes the brackets: with two
		// selected, "[{..},{..}," becomes "[{..},{..}]}}]}]}}".
		transitJson = transitJson.substring(0, (transitJson.length() - 1)) + "]}}]}]}}";

		// A single fetch task is started below with the requestUrl set here.
		showProgress("Loading");
		pageNumber = 1;
		requestUrl = "http://api.townguide.example/transit/servicecall_list_transit.php?format=json&api_key=API_KEY_PLACEHOLDER"
				+ "&lat=" + Global.currentLatitude + "&lon=" + Global.currentLongitude + "&city_name=" + Global.cityName;
		// List mode is forced so the refreshed results are visible whatever the toggle was.
		isMapShown = false; // toggle to list
		mapButton.setText("Map");
		listView.setVisibility(View.VISIBLE);
		mapView.setVisibility(View.GONE);

		listLoadTask = new TransitListFetchTask(this);
		listLoadTask.execute();
	}

	protected void prepareLoad() {
	}

	/**
	 * Sets up the list view, inflater, footer, row clicks and title, then starts the first
	 * TransitListFetchTask.
	 */
	final void loadListing() {
		/* Set the request url. */
		showProgress("Loading");
		requestUrl = "http://api.townguide.example/transit/servicecall_list_transit.php?format=json&api_key=API_KEY_PLACEHOLDER"
				+ "&lat=" + Global.latitude + "&lon=" + Global.longitude + "&city_name=" + Global.cityName;
		pageNumber = 1;
		// listView is first assigned here, so toggleMapView and reloadWithSelection need this to
		// have run.
		listView = (ListView) findViewById(R.id.list_listingPage);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.list_footer, null);

		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// Set first so it already holds the tapped position when TransitItemClickListener
				// runs.
				selectedIndex = position;
				new TransitItemClickListener(publicTransitList.this).onItemClick(a, v, position, id);
			}
		});
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText(categoryText.toUpperCase());

		listLoadTask = new TransitListFetchTask(this);
		listLoadTask.execute();
	}

	/**
	 * getExtras returns null when the intent carries no extras, and the first getInt would then
	 * throw NullPointerException.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		categoryType = extras.getInt("categoryType");
		categoryId = extras.getString("categoryID");
		subCategoryId = extras.getString("subCategoryID");
		categoryText = extras.getString("categoryText");
		
		getSupportActionBar().hide();
		cityUrl = "http://api.townguide.example/transit/servicecall_city_transit.php?format=json&device_id=" + deviceId
				+ "&app_name=" + Global.appName + "&app_version=" + Global.appVersion + "&DeviceType="
				+ Global.deviceModel + "&city_name=" + Global.cityName + "&api_key=API_KEY_PLACEHOLDER";
		
		AppUtils.logDebug(">>urlJsonInut:" + cityUrl);

		checkInternet();
	}

	@Override
	public void onEndReached(int position) {
	}

	/**
	 * Empty text only shows a toast; otherwise the route lists are cleared, the query encoded,
	 * searchUrl built and SearchResultsTask run.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the key-down event triggers a search, so one Enter press does not search twice. IME
		// actions with a null event also search.
		if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
			String search = v.getText().toString();
			if (search.length() > 0) {
				showProgress("Loading");
				routeNames.clear();
				routeIds.clear();
				routeIdTexts.clear();
				routeColors.clear();
				isSearching = true;
				// transitJson is appended without URL encoding.
				try {
					// Java platforms must support UTF-8, so this does not fail; e.g. "main st"
					// becomes "main+st".
					search = URLEncoder.encode(search, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				searchUrl = "http://api.townguide.example/transit/servicecall_main_search.php?format=json&lat=" + Global.latitude
						+ "&lon=" + Global.longitude + "&search=" + search + "&device_id=" + deviceId + "&app_name=" + Global.appName
						+ "&app_version=" + Global.appVersion + "&DeviceType=" + Global.deviceModel + "&city_name=" + Global.cityName
						+ "&api_key=API_KEY_PLACEHOLDER&json_input=" + transitJson;

				new SearchResultsTask(publicTransitList.this).execute();
			} else {
				Toast.makeText(getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
			}
		}
		// Returning false lets the field's default action handling continue.
		return false;
	}

	@Override
	protected void onDestroy() {
		isSearching = false;
		super.onDestroy();
	}

	/**
	 * setContentView must come before resetViews, whose findViewById lookups need this layout;
	 * TransitRequestTask then runs while the progress indicator shows.
	 */
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.listing_refine_less);
		setThemeColor(categoryType);
		this.resetViews(true);
		showProgress("Loading");
		new TransitRequestTask(publicTransitList.this).execute();
	}

	/**
	 * Unzips the body when Content-Encoding mentions gzip; any exception is caught and an empty
	 * string is returned.
	 */
	String fetchBody(HttpResponse returned, HttpEntity entity) {
		InputStream instream = null;
		BufferedReader reader = null;
		GZIPInputStream gear = null;
		String result = "";
		try {
			instream = entity.getContent();

			// Gzip ?
			Header contentEncoding = returned.getLastHeader("Content-Encoding");
			if (returned.containsHeader("Content-Encoding")
					&& contentEncoding.toString().contains("gzip")) {
				gear = new GZIPInputStream(instream);
				ByteArrayOutputStream sb = new ByteArrayOutputStream();
				int numRead;
				byte[] data = new byte[1024];
				// All bytes are collected first and decoded once, so multibyte characters stay whole.
				while ((numRead = gear.read(data, 0, data.length)) >= 0) {
					sb.write(data, 0, numRead);
				}
				result = sb.toString();
			} else {
				reader = new BufferedReader(new InputStreamReader(instream));
				StringBuffer sb = new StringBuffer();
				String line = null;

				// readLine strips line breaks and append adds none, so "a\nb" comes back as "ab".
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				result = sb.toString();
				System.out.println("resp->" + result);
			}
		} catch (Exception ex) {
		}

		return result;
	}
}
