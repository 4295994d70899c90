/*
 * Shows the cities the user can switch to, grouped by area and ordered by great-circle distance
 * from the device's current position, or from the default coordinates when no fix is known.
 * onCreate checks connectivity, fills a row of recently used city tiles from CityDatabase, shows a
 * progress dialog and starts CitychangeDataLoadTask. The city data then moves through three steps
 * that must run in order: parseCities fills resultList and the parallel distances list,
 * sortByDistance moves those bundles into sortedList, and buildSections splits sortedList into
 * per-area lists and hands them to the list adapter.
 */
package com.brimefen;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.StringBundle;
import com.ixrelor.utility.FontCache;
import com.evvira.cache.CityDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Citychange extends ListActivity {
	String cityName = "", cityAbbreviation = "", cityLat = "",
			cityLon = "", cityId = "";
	/**
	 * Stays -1 until parseCities reads "total_records"; when that value is zero or negative the
	 * lists are left untouched.
	 */
	private int totalRecords = -1;
	/**
	 * Parsed city bundles. sortByDistance removes each one as it moves it, so this list is drained
	 * once sorting is done.
	 */
	List resultList = new ArrayList();
	List sortedList = new ArrayList();
	/**
	 * Raw distances in kilometres, one per parsed city, in the same order as resultList; they are
	 * sorted in place later.
	 */
	ArrayList distances = new ArrayList();
	/**
	 * Area lists filled by buildSections with copies of the sorted bundles; they are not cleared
	 * here, so each call adds to what earlier calls left.
	 */
	List nearbyList = new ArrayList();
	List northList = new ArrayList();
	List southList = new ArrayList();;
	List westList = new ArrayList();
	List eastList = new ArrayList();
	List otherList = new ArrayList();

	protected SharedPreferences prefs;
	protected String deviceId = "";

	String headerText = "", searchUrl = "", fallbackText = "", cityListUrl = "";
	Button cancelButton;
	CitychangeDataLoadTask cityLoadTask;
	ProgressDialog progressDialog;
	CityDatabase cityDb;
	boolean dontAskIfLivesHere = false;
	LayoutInflater inflater;
	LinearLayout recentTable;
	RelativeLayout recentContainer;
	ImageButton closeRecents, clearRecents;
	private int recentMaxHeight;
	private int recentMaxWidth;
	/**
	 * Holds only the non-empty area lists, in display order; it is rebuilt on every buildSections
	 * call.
	 */
	ArrayList sectionList;

	/**
	 * Converts degrees to radians; for example 180 gives pi.
	 */
	public static double toRadians(double number) {
		double pi = 3.1415926535897932;
		return pi * number / 180.0;
	}

	public static double toDegrees(double number)
	{
		double pi = 3.1415926535897932;
		return 180.0 * number / pi;
	}


	// Great-circle distance in kilometres from the current (or default) position
	public double distanceKm(double lat2, double lon2) {
		double d_lon;
		double t1, t2, t3, t4;

		// Exact 0,0 current coordinates are taken to mean "no fix", so the default
		// Global.latitude/longitude strings are parsed instead; a non-numeric string throws
		// NumberFormatException.
		if (Global.currentLatitude == 0 && Global.currentLongitude == 0.0) {
			d_lon = Double.parseDouble(Global.longitude) - lon2;
			t1 = Math.sin(toRadians(Double.parseDouble(Global.latitude)))
					* Math.sin(toRadians(lat2));
			t2 = Math.cos(toRadians(Double.parseDouble(Global.latitude)))
					* Math.cos(toRadians(lat2));
			t3 = t2 * Math.cos(toRadians(d_lon));
			t4 = t3 + t1;
			// Spherical law of cosines: acos gives the central angle, degrees times 60 gives
			// nautical miles, times 1.1515 gives statute miles, times 1.609344 gives km. For
			// example, 1 degree apart gives 60 × 1.1515 × 1.609344 ≈ 111.19 km.
			return toDegrees((Math.acos(t4))) * 60 * 1.1515 * 1.609344;
		} else {
			d_lon = Global.currentLongitude - lon2;
			t1 = Math.sin(toRadians(Global.currentLatitude))
					* Math.sin(toRadians(lat2));
			t2 = Math.cos(toRadians(Global.currentLatitude))
					* Math.cos(toRadians(lat2));
			t3 = t2 * Math.cos(toRadians(d_lon));
			t4 = t3 + t1;
			return toDegrees((Math.acos(t4))) * 60 * 1.1515 * 1.609344;
		}
	}

	// Moves the parsed cities into sortedList in ascending order of distance
	public void sortByDistance() {
		// allItems is the same list object as resultList, not a copy, so the removals below empty
		// resultList.
		List allItems = this.resultList;
		Collections.sort(distances);
		for (int t = 0; t < distances.size(); t++) {
			for (int j = 0; j < allItems.size(); j++) {
				// Bundles are matched to sorted distances by text; this works because parseCities
				// stored each address as the same double's string form.
				String left = String.valueOf(distances.get(t));
				String right = String.valueOf(((StringBundle) allItems.get(j))
						.getAddress());
				if (left.equals(right)) {
					System.out.println("left=" + left + "-right=" + right);
					this.sortedList.add(allItems.get(j));
					// Removing a matched bundle keeps a later equal distance from adding the same
					// city twice; each bundle lands in sortedList once.
					allItems.remove(j);
				}
			}
		}
	}

	/**
	 * The dialog is cancelable with a listener bound to this activity. Any exception while showing
	 * it is ignored, and progressDialog then keeps its previous value.
	 */
	public void showProgress(String message) {
		try {
			this.progressDialog = ProgressDialog.show(this, "",
					message + "...");
			this.progressDialog.setCancelable(true);
			this.progressDialog
					.setOnCancelListener(new CitychangeDismissCancelListener(
							this));
		} catch (Exception ignored) {
		}
	}

	/**
	 * Every step runs inside one catch-all, so a bad feature stops parsing there but keeps the
	 * cities already added, and no JSONException actually leaves the method.
	 */
	public void parseCities(JSONObject cityListDetails) throws JSONException {
		try {
			this.totalRecords = Integer.parseInt(cityListDetails.getString("total_records"));
			if (this.totalRecords > 0) {
				JSONArray features = new JSONArray();
				JSONObject feature = new JSONObject();
				// Cities sit under response.result; total_records only decides whether that array
				// is read at all.
				features = cityListDetails.getJSONObject("response").getJSONArray("result");
				for (int i = 0; i < features.length(); i++) {
					feature = features.getJSONObject(i);
					StringBundle sb = new StringBundle();
					sb.setEmail(Global.getHtmlText(feature, "record_id"));
					sb.setDate(Global.getHtmlText(feature, "city"));
					sb.setType(Global.getHtmlText(feature, "area"));
					sb.setCountry(Global.getHtmlText(feature, "order"));
					// StringBundle fields are reused: latitude goes in city, longitude in state,
					// the area in type, the city name in date and the order value in country.
					sb.setCity(Global.getHtmlText(feature, "latitude"));
					sb.setState(Global.getHtmlText(feature, "longitude"));
					// A latitude or longitude that does not parse as a number throws here, which
					// ends the loop through the outer catch.
					double distance = distanceKm(
							Double.parseDouble(sb.getCity()),
							Double.parseDouble(sb.getState()));
					// Stored as text so that sortByDistance can pair it with the matching entry in
					// distances.
					sb.setAddress(distance + "");
					this.distances.add(Double.valueOf(distance));
					
					// String.replace rewrites every "sampleapp" in the URL, not just the first.
					sb.setWebsite(Global.getHtmlText(feature, "icon_url_small").replace("sampleapp", "sampleapp.cityapp"));
				 	sb.setZip(Global.getHtmlText(feature, "icon_url_large").replace("sampleapp", "sampleapp.cityapp"));

					// Bombay's code is shown as MUM
					String tempAbbr = Global.getHtmlText(feature, "city_abbreviation");
					if (tempAbbr != null && tempAbbr.equalsIgnoreCase("BOM")) {
						tempAbbr = "MUM";
					}
					
					sb.setPhone(tempAbbr);
					sb.setName(Global.getHtmlText(feature,"city_id")); 


					Log.d("jdoe", "we got exception in city change"+sb.getAddress());
					this.resultList.add(sb);
				}
				System.out.println("resultList---" + this.resultList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same km formula as distanceKm, then multiplies by 0.6 and returns true only when
	 * the result is above 80. For example, 1 degree of longitude apart on the equator gives 111.19
	 * × 0.6 ≈ 66.7 and false, while 2 degrees gives ≈ 133.4 and true.
	 */
	public boolean isWithinRange(double firstLatitude, double firstLongitude,
			double latitude, double longitude) {
		double d_lon;
		double t1, t2, t3, t4;
		double milesPerKm = 0.6, range = 80;
		d_lon = firstLongitude - longitude;
		t1 = Math.sin(toRadians(firstLatitude)) * Math.sin(toRadians(latitude));
		t2 = Math.cos(toRadians(firstLatitude))
				* Math.cos(toRadians(latitude));
		t3 = t2 * Math.cos(toRadians(d_lon));
		t4 = t3 + t1;
		double distance = (toDegrees((Math.acos(t4))) * 60 * 1.1515 * 1.609344)
				* milesPerKm;
		return !(distance <= range);
	}

	// Groups the sorted cities by area and shows them as list sections
	public void buildSections() {
		// Area names are matched case-sensitively; any other value is dropped, and a null type
		// throws. The copies carry name, area, coordinates, order, large icon, abbreviation and
		// id, but not the distance or the small icon.
		for (int i = 0; i < this.sortedList.size(); i++) {
			System.out.println("area in west---"+  ((StringBundle) this.sortedList.get(i)).getType());
			if (((StringBundle) this.sortedList.get(i)).getType().equals(
					"North")) {
				StringBundle sb = new StringBundle();
				sb.setDate(((StringBundle) this.sortedList.get(i)).getDate());
				sb.setType(((StringBundle) this.sortedList.get(i)).getType());
				sb.setCity(((StringBundle) this.sortedList.get(i)).getCity());
				sb.setState(((StringBundle) this.sortedList.get(i)).getState());
				sb.setCountry(((StringBundle) this.sortedList.get(i))
						.getCountry());
				
				sb.setZip(((StringBundle) this.sortedList.get(i))
						.getZip());
				sb.setPhone(((StringBundle) this.sortedList.get(i))
						.getPhone());
				sb.setName(((StringBundle) this.sortedList.get(i))
						.getName());
				
				northList.add(sb);
			} else if (((StringBundle) this.sortedList.get(i)).getType().equals("West")) {
				StringBundle sb = new StringBundle();
				sb.setDate(((StringBundle) this.sortedList.get(i)).getDate());
				sb.setType(((StringBundle) this.sortedList.get(i)).getType());
				sb.setCity(((StringBundle) this.sortedList.get(i)).getCity());
				sb.setState(((StringBundle) this.sortedList.get(i)).getState());
				sb.setCountry(((StringBundle) this.sortedList.get(i))
						.getCountry());
				
				sb.setZip(((StringBundle) this.sortedList.get(i))
						.getZip());
				sb.setPhone(((StringBundle) this.sortedList.get(i))
						.getPhone());
				sb.setName(((StringBundle) this.sortedList.get(i))
						.getName());
				westList.add(sb);
			} else if (((StringBundle) this.sortedList.get(i)).getType()
					.equals("East")) {
				StringBundle sb = new StringBundle();
				sb.setDate(((StringBundle) this.sortedList.get(i)).getDate());
				sb.setType(((StringBundle) this.sortedList.get(i)).getType());
				sb.setCity(((StringBundle) this.sortedList.get(i)).getCity());
				sb.setState(((StringBundle) this.sortedList.get(i)).getState());
				sb.setCountry(((StringBundle) this.sortedList.get(i))
						.getCountry());

				sb.setZip(((StringBundle) this.sortedList.get(i))
						.getZip());
				sb.setPhone(((StringBundle) this.sortedList.get(i))
						.getPhone());
				sb.setName(((StringBundle) this.sortedList.get(i))
						.getName());
				eastList.add(sb);
			} else if (((StringBundle) this.sortedList.get(i)).getType()
					.equals("South")) {
				StringBundle sb = new StringBundle();
				sb.setDate(((StringBundle) this.sortedList.get(i)).getDate());
				sb.setType(((StringBundle) this.sortedList.get(i)).getType());
				sb.setCity(((StringBundle) this.sortedList.get(i)).getCity());
				sb.setState(((StringBundle) this.sortedList.get(i)).getState());
				sb.setCountry(((StringBundle) this.sortedList.get(i))
						.getCountry());

				sb.setZip(((StringBundle) this.sortedList.get(i))
						.getZip());
				sb.setPhone(((StringBundle) this.sortedList.get(i))
						.getPhone());
				sb.setName(((StringBundle) this.sortedList.get(i))
						.getName());
				southList.add(sb);
			} else if (((StringBundle) this.sortedList.get(i)).getType()
					.equals("Nearby")) {
				StringBundle sb = new StringBundle();
				sb.setDate(((StringBundle) this.sortedList.get(i)).getDate());
				sb.setType(((StringBundle) this.sortedList.get(i)).getType());
				sb.setCity(((StringBundle) this.sortedList.get(i)).getCity());
				sb.setState(((StringBundle) this.sortedList.get(i)).getState());
				sb.setCountry(((StringBundle) this.sortedList.get(i))
						.getCountry());
				
				sb.setZip(((StringBundle) this.sortedList.get(i))
						.getZip());
				sb.setPhone(((StringBundle) this.sortedList.get(i))
						.getPhone());
				sb.setName(((StringBundle) this.sortedList.get(i))
						.getName());
				nearbyList.add(sb);
			}

		}

		// Sections appear as Nearby, North, West, East, other, South, and empty ones are skipped,
		// so the adapter never gets an empty section.
		sectionList = new ArrayList();
		if (!nearbyList.isEmpty()) {
			sectionList.add(nearbyList);
		}
		if (!northList.isEmpty()) {
			sectionList.add(northList);
		}
		if (!westList.isEmpty()) {
			sectionList.add(westList);
		}
		if (!eastList.isEmpty()) {
			sectionList.add(eastList);
		}
		if (!otherList.isEmpty()) {
			sectionList.add(otherList);
		}
		if (!southList.isEmpty()) {
			sectionList.add(southList);
		}
		getListView().setAdapter(new CitychangeCityAdapter(this, sectionList));
	}

	/**
	 * Shows a titled alert whose OK button and cancel action both go to listeners bound to this
	 * activity.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(msg);
		builder.setOnCancelListener(new CitychangeCancelListener(this));
		builder.setPositiveButton("Ok", new CitychangeDialogClickListener(
				this));
		builder.show();
	}

	/**
	 * Any exception is ignored, including the one raised when no dialog was ever created.
	 */
	public void hideProgress() {
		try {
			this.progressDialog.dismiss();
		} catch (Exception ignored) {
		}
	}

	public boolean isNetworkAvailable() {
		boolean res = true;
		ConnectivityManager cm = (ConnectivityManager) getSystemService("connectivity");
		// The Toast is shown only when neither mobile nor Wi-Fi is connected.
		if (((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null) || (!cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
				.isConnected()))
				&& ((cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null) || (!cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
						.isConnected()))) {
			Toast.makeText(getApplicationContext(), " No internet connection",
					Toast.LENGTH_LONG).show();

			// Mobile and Wi-Fi are the only network types checked; some other connected network
			// still gives false here.
			res = false;
		}
		return res;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_change);
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setTypeface(FontCache.getInstance().getMediumTypeface(this));
		// finish() only schedules the close; the rest of onCreate still runs, including starting
		// the load task.
		if (!isNetworkAvailable()) {
			finish();
		}
		this.cityDb = new CityDatabase(this);
		Bundle extras = getIntent().getExtras();
		try {
			// Missing extras make getExtras return null; the resulting exception is caught and the
			// flag defaults to false.
			this.dontAskIfLivesHere = extras.getBoolean("dontAskIfLivesHere");
		} catch (Exception e) {
			this.dontAskIfLivesHere = false;
		}
		this.prefs = getSharedPreferences("MCW", MODE_PRIVATE);
		this.deviceId = prefs.getString("DeviceID", "");

		this.recentContainer = ((RelativeLayout) findViewById(R.id.recent_container));
		this.closeRecents = ((ImageButton)findViewById(R.id.close_recents));
		this.clearRecents = ((ImageButton) findViewById(R.id.clear_recents));
		this.recentTable = ((LinearLayout) findViewById(R.id.recent_table));

		// Stored as text from the current coordinates, so these read "0.0" when there is no fix
		// yet.
		this.cityLat = Double.toString(Global.currentLatitude);
		this.cityLon = Double.toString(Global.currentLongitude);

		closeRecents.setOnClickListener(new CityChangeListener(this));
		clearRecents.setOnClickListener(new CitychangeHideClickListener(this));

		List<StringBundle> recentList = this.cityDb.getAllCities();

		List<StringBundle> selectedRecentList = this.cityDb.getSelectedCities();

		for (int i = 0; i < selectedRecentList.size(); i++) {
			System.out.println("selected city name->"+selectedRecentList.get(i).getDate());

		}

		// Hides the recents strip entirely when the database holds no cities.
		if (recentList.size() < 1) {
			recentContainer.setVisibility(View.GONE);
		}
		for (int i = 0; i < recentList.size(); i++) {
			TextView recent = new TextView(this);
			recent.setPadding(8, 8, 8, 8);
			recent.setMaxHeight(recentMaxHeight);
			recent.setMaxWidth(recentMaxWidth);
			recent.setGravity(Gravity.CENTER);
			recent.setBackgroundResource(R.drawable.recently_used);
			recent.setTextColor(Color.parseColor("#ffffff"));
			recent.setTypeface(FontCache.getInstance().getMediumTypeface(this));

			String tempAbbr = recentList.get(i).getPhone();
			// Applies the same BOM-to-MUM display rule as parseCities, so recent tiles and list
			// rows agree.
			if (tempAbbr != null && tempAbbr.equalsIgnoreCase("BOM")) {
				tempAbbr = "MUM";
			}
			recent.setText(tempAbbr);
			// The size is a fixed 85 by 52 pixels, so it does not scale with screen density.
			recent.setLayoutParams(new LinearLayout.LayoutParams(85, 52));
			this.recentTable.addView(recent);
			// Each tile's listener gets its own index and the whole recent list, and uses them to
			// look up its city on click.
			recent.setOnClickListener(new CityItemClickListener(this, i,
					recentList));
		}
		this.recentMaxHeight = -2;
		this.recentMaxWidth = -2;

		// The device id saved in the "MCW" preferences is appended to the shared update URL.
		this.cityListUrl = (Global.citiesUpdateUrl + "&device_id=" + this.deviceId);
		showProgress("Loading");
		this.cityLoadTask = new CitychangeDataLoadTask(this);
		// Started only after the progress dialog is shown, so the dialog is already there when the
		// task's results come back.
		this.cityLoadTask.execute(new Void[0]);
		this.cancelButton = ((Button) findViewById(R.id.btn_cancel));
		this.cancelButton
				.setOnClickListener(new CitychangeFinishClickListener(this));
		findViewById(R.id.vote_city).setOnClickListener(new VoteCityClickListener(this));
	}
}
