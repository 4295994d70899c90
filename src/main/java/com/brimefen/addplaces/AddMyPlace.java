/*
 * Lets the user pick and save a named place, a home or a work location on a Google map. onCreate
 * reads the launching intent's extras, fills the name and address fields and sets coords;
 * setInitialLocation then turns coords into savedLatLng and a current position and requests the
 * map. geocodeAddress sends typed text to the Google Geocoding service through a GeocodeTask, and
 * showSelectedLocation draws a draggable pin at coords. The save methods write through
 * PlacesDatabaseHelper, updating when a record id was passed and inserting otherwise.
 */
package com.brimefen.addplaces;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydalio.MapInfoWindowAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class AddMyPlace extends DivumActivity implements GoogleMap.OnMarkerClickListener,GoogleMap.OnInfoWindowClickListener {
	/**
	 * Restored from a PlaceListCache in onCreate when the activity is recreated; otherwise it
	 * starts empty.
	 */
	ArrayList places = new ArrayList();
	String placeName,address;
	/**
	 * Latitude then longitude, as strings; the map methods parse from here, so both slots must
	 * hold numeric text before setInitialLocation or showSelectedLocation runs.
	 */
	String [] coords= new String[2];
	// Google Map
	GoogleMap map;
	/**
	 * latitude and longitude mirror coords as strings; city is copied from Global.cityName in
	 * onCreate and stored with each new record.
	 */
	String city,latitude,longitude;
	EditText nameInput,addressInput;
	/**
	 * savedLatLng is the stored place to pin, or null for a new one; currentLatLng is the user's
	 * position, or the chosen position after showSelectedLocation.
	 */
	LatLng savedLatLng,currentLatLng;
	ProgressDialog progressDialog;
	/**
	 * Launch extras, with lngExtra read from the key "lag"; a non-null recordId makes every save
	 * an update of that row instead of an insert.
	 */
	String latExtra,lngExtra,nameExtra,byMap,recordId;
	private ProgressDialog loadingDialog;
	boolean fromList = false;

	/**
	 * Reads the whole response body into one string by joining its lines, so line breaks are
	 * dropped. Any failure while connecting or reading yields the empty string, while a failure
	 * closing the stream is thrown as IOException.
	 */
	final String fetchUrl(String urlText) throws IOException {
		String data = "";
		HttpURLConnection httpUrlConnection = null;
		InputStream iStream = null;
		try {
			// Creating an http connection to communicate with url
			httpUrlConnection = (HttpURLConnection) new URL(urlText).openConnection();
			// Connect to the url
			httpUrlConnection.connect();

			iStream = httpUrlConnection.getInputStream();

			// Reading data from url
			BufferedReader reader = new BufferedReader(new InputStreamReader(iStream));

			StringBuffer buffer = new StringBuffer();
			for (String line=""; (line = reader.readLine()) != null;) {
				buffer.append(line);
			}

			data = buffer.toString();
			reader.close();

		} catch (Exception e) {
			// on failure an empty string is returned
		} finally {
			if (iStream != null) {
				iStream.close();
			}
			if (httpUrlConnection != null) {
				httpUrlConnection.disconnect();
			}
		}

		return data;
	}

	/**
	 * Returns true only when Play services report SUCCESS; otherwise it shows a blocking alert
	 * chosen by result code and returns false. Codes 2 and 9 ask for an update, 3 asks to enable,
	 * and 1 or any other code asks to install.
	 */
	private boolean checkPlayServices() 
	{
		boolean true_false=true;
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		if (resultCode != ConnectionResult.SUCCESS)
		{
			switch (resultCode) 
			{
			case 1:
				showAlert("Play Service Required.","Please Install Google Play Service.");
				true_false=false;
				break;
			case 2:
				showAlert("Update Required.","Please update your Google Play Service.");
				true_false=false;
				break;
			case 3:
				showAlert("Play Services Disabled.","Please enable your Google Play Service.");
				true_false=false;
				break;
			case 9:
				showAlert("Play Service Required.","Please update your Google Play Service.");
				true_false=false;
				break;
			default:
				showAlert("Play Service Required.","Please Install Google Play Service.");
				true_false=false;
				break;
			}
			return true_false;
		}
		return true;
	}
	/**
	 * Leading and trailing spaces are trimmed before URL encoding. An empty or
	 * blank address only shows a toast.
	 */
	final void geocodeAddress() {

		// Without Play services nothing else runs, so the fields are not even read.
		if(!checkPlayServices())
		{
			return;
		}
		placeName = nameInput.getText().toString();
		address = addressInput.getText().toString();
		if(address!=null && address.trim().length()!=0){
			address = address.trim();
			try {
				// Encoding turns e.g. "12 Main St" into "12+Main+St" so it fits the query string;
				// if encoding fails, the raw trimmed text is used.
				address = URLEncoder.encode(address, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String url = "https://maps.googleapis.com/maps/api/geocode/json?address="+address;
			if (map != null) {
				map.clear();
			}
			new GeocodeTask(this).execute(url);
		}
		else
		{
			Toast.makeText(AddMyPlace.this, "Please enter an Address.", Toast.LENGTH_SHORT).show();
		}
	}

	final void showSelectedLocation() 
	{
		// map must already be non-null here; ensureMapReady only starts an asynchronous request
		// and does not wait for it.
		ensureMapReady();
		// Double.valueOf throws on a null or non-numeric coordinate.
		currentLatLng = new LatLng(Double.valueOf(coords[0]), Double.valueOf(coords[1]));


		latitude = coords[0];
		longitude = coords[1];
		map.clear();
		map.getUiSettings().setZoomControlsEnabled(true);
		map.setOnMarkerDragListener(new MarkerDragListener(this));
		map.addMarker(new MarkerOptions()
				.position(currentLatLng)
				.title("Position")
				.snippet("Tap hold and drag to move map")
				.draggable(true)    
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.commonmappin1)));

		map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
		map.setOnMarkerClickListener(new MarkerClickListener(this));
		map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));

		map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));  
		View view=getSupportFragmentManager().findFragmentById(R.id.mapview).getView();
		// The LayoutListener is attached only while the tree observer is alive, since adding a
		// listener to a dead observer throws.
		if (view.getViewTreeObserver().isAlive()) 
		{
			view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this,view));
		}
	}

	/**
	 * Requests the map only while map is null; MapReadyListener receives it later, so map stays
	 * null until that callback runs.
	 */
	private void ensureMapReady()
	{	
		if (map == null)
		{
			SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.mapview);
			mapFragment.getMapAsync(new MapReadyListener(this));
		}
	}
	/**
	 * Non-cancelable, so the user must press Ok, which DismissDialogListener handles.
	 */
	public void showAlert( String message_title, String message_body) 
	{
		android.support.v7.app.AlertDialog.Builder alertbox = new android.support.v7.app.AlertDialog.Builder(this);
		alertbox.setTitle(message_title);
		alertbox.setMessage(message_body);
		alertbox.setCancelable(false);
		alertbox.setPositiveButton("Ok", new DismissDialogListener(this));
		alertbox.show();
	}
	/**
	 * Does nothing unless latitude, longitude and address are all non-null; name may be null. With
	 * a recordId the row is updated; otherwise a new row is inserted with city, and an insert id
	 * of -1 shows an error toast. Exceptions are only logged, and close is skipped when one is
	 * thrown.
	 */
	public void saveLocation(String latitude,String longitude,String name,String address) 
	{
		if(latitude!=null && longitude!=null && address!=null)
		{
			PlacesDatabaseHelper db = new PlacesDatabaseHelper(this);
			try {
				db.prepareDatabase();
				db.openDatabase();
				if(recordId!=null)
					db.updateMyPlace(Long.valueOf(recordId), name, latitude, longitude, address);
				else{
					long  id = db.insertMyPlace(name, latitude, longitude, address,city);
					if(id==-1)
						Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Pins coords as the saved place only when setSavedLoc is true. It takes the current position
	 * from the last fix when location services are on, or from Global's string coordinates
	 * otherwise, then requests the map.
	 */
	public void setInitialLocation(boolean setSavedLoc) 
	{
		latitude = coords[0];
		longitude = coords[1];
		if(setSavedLoc)
			savedLatLng = new LatLng(Double.parseDouble(coords[0]), Double.parseDouble(coords[1]));
		else
			savedLatLng = null;
		if(CommonUtils.getInstance().isLocationServiceOn(AddMyPlace.this))
		{
			currentLatLng = new LatLng(Global.lastLatitude, Global.lastLongitude);
		}
		else
			currentLatLng = new LatLng(Double.parseDouble(Global.latitude), Double.parseDouble(Global.longitude));

		ensureMapReady();
	}
	/**
	 * Same guard, update-or-insert choice and error handling as saveLocation, but on the home
	 * record.
	 */
	public void saveHomeLocation(String latitude,String longitude,String name,String address) {

		if(latitude!=null && longitude!=null && address!=null)
		{
			PlacesDatabaseHelper db = new PlacesDatabaseHelper(this);
			try {
				db.prepareDatabase();
				db.openDatabase();
				if(recordId!=null)
					db.updateHome(Long.valueOf(recordId), name, latitude, longitude, address);
				else
				{
					long  id = db.insertHome(name, latitude, longitude, address,city);
					if(id==-1)
						Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * As saveHomeLocation, for the work record.
	 */
	public void saveWorkLocation(String latitude,String longitude,String name,String address) 
	{
		if(latitude!=null && longitude!=null && address!=null)
		{
			PlacesDatabaseHelper db = new PlacesDatabaseHelper(this);
			try {
				db.prepareDatabase();
				db.openDatabase();
				if(recordId!=null)
					db.updateWork(Long.valueOf(recordId), name, latitude, longitude, address);
				else
				{
					long  id = db.insertWork(name, latitude, longitude, address,city);
					if(id==-1)
						Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Draws nothing while map is null. Otherwise it pins the current position as You and, when
	 * savedLatLng is set, a flat pin titled with the name field and the address text; marker and
	 * info-window clicks go to this activity's own handlers.
	 */
	public void showMapMarkers() 
	{
		if (map != null) 
		{
			map.getUiSettings().setZoomControlsEnabled(true);
			map.addMarker(new MarkerOptions()
			.position(currentLatLng)
			.title("You")
			.snippet("Current location")
			.icon(BitmapDescriptorFactory.fromResource(R.drawable.mappin_you1)));

			System.out.println("jmdnfmsnmsn : "+nameInput.getText().toString()+" ; "+address+"; "+savedLatLng);
			if(savedLatLng!=null)
				map.addMarker(new MarkerOptions()
				.position(savedLatLng)
				.title(nameInput.getText().toString())
				.snippet(addressInput.getText().toString())
				.flat(true)    
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.commonmappin1)));

			map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
			map.setOnMarkerClickListener(this);
			map.setOnInfoWindowClickListener(this);
			View view=getSupportFragmentManager().findFragmentById(R.id.mapview).getView();
			if (view.getViewTreeObserver().isAlive()) 
			{
				view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this,view));
			}
		}
	}
	/**
	 * Fills coords from the last fix when location services are on, else from Global's stored
	 * strings; only the first source needs String.valueOf because it is numeric.
	 */
	public void loadCurrentLocation() 
	{
		if(CommonUtils.getInstance().isLocationServiceOn(AddMyPlace.this))
		{
			coords[0] = String.valueOf(Global.lastLatitude);
			coords[1] = String.valueOf(Global.lastLongitude);
		}else
		{
			coords[0] = Global.latitude;
			coords[1] = Global.longitude;
		}
		System.out.println("ndmndmsnmds 5 "+coords[0]+" ; "+coords[1]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.add_my_places);
		nameInput = (EditText)findViewById(R.id.myplacename);
		addressInput = (EditText)findViewById(R.id.enter_add);
		TextView my_places_label = (TextView)findViewById(R.id.listheader);
		my_places_label.setTypeface(FontCache.getInstance().getMediumTypeface(AddMyPlace.this));
		city = Global.cityName;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only default-density screens are locked to portrait; others keep free rotation.
		if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT) 
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		latExtra = getIntent().getStringExtra("lat");
		lngExtra = getIntent().getStringExtra("lag");
		nameExtra = getIntent().getStringExtra("name");
		byMap = getIntent().getStringExtra("byMap");
		recordId = getIntent().getStringExtra("pk_for_record_in_db");
		fromList = getIntent().getBooleanExtra("fromList", false);
		// There are three launch modes. from_MYHOME or from_MYWORK fix the name and take the
		// address from byMap; anything else is a custom place, either edited from the list or new.
		// A missing or empty lat extra falls back to the current position with no saved pin.
		if(getIntent().getStringExtra("from_MYHOME")!=null)
		{
			System.out.println("ndmndmsnmds 1");
			addressInput.setText(byMap);
			address = byMap;
			nameInput.setText("My Home");
			nameInput.setEnabled(false);
			if(latExtra==null || latExtra.equals(""))
			{
				loadCurrentLocation();
				setInitialLocation(false);
				addressInput.setHint("Enter Address");
			}
			else
			{
				coords[0] = latExtra;
				coords[1] = lngExtra;
				setInitialLocation(true);
			}
		}
		else  if(getIntent().getStringExtra("from_MYWORK")!=null)
		{
			System.out.println("ndmndmsnmds 2");
			addressInput.setText(byMap);
			address = byMap;
			nameInput.setText("My Work");
			nameInput.setEnabled(false);
			if(latExtra==null || latExtra.equals(""))
			{
				loadCurrentLocation();
				setInitialLocation(false);
				addressInput.setHint("Enter Address");
			}
			else
			{
				coords[0] = latExtra;
				coords[1] = lngExtra;
				setInitialLocation(true);
			}
		}
		else
		{
			PlaceListCache cache = (PlaceListCache) this.getLastNonConfigurationInstance();
			if (cache != null)
			{
				places= cache.places;
			}

			// From the list, the lat and lag extras become coords without an emptiness check, so
			// both must be present.
			if(fromList){
				System.out.println("ndmndmsnmds 3");
				address = byMap;
				coords[0] = latExtra;
				coords[1] = lngExtra;
				addressInput.setText(byMap);
				nameInput.setText(nameExtra);
				setInitialLocation(true);
			}
			else
			{
				System.out.println("ndmndmsnmds 4");
				loadCurrentLocation();
				setInitialLocation(false);
			}
		}
		findViewById(R.id.home).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.t_go).setOnClickListener(new HideKeyboardClickListener(this));
		addressInput.setOnEditorActionListener(new EditorActionListener(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		System.gc();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		Toast.makeText(getBaseContext(),
				marker.getTitle() + " " + marker.getSnippet(), Toast.LENGTH_SHORT).show();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The Back key reports result 777 to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(777);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returning false lets the map run its default marker behaviour of centring on the marker and
	 * opening its info window.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) 
	{
		AppUtils.logDebug("clicked on marker :" + marker);
		return false;
	}


	@Override
	protected void onPause() {
		super.onPause(); // Always call the superclass method first
	}

	@Override
	protected void onResume() {
		super.onResume(); // Always call the superclass method first
	}
}
