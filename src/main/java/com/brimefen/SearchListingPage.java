/*
 * Search screen that shows venue results as a list or as pins on a Google map, reached from a
 * slide menu. onCreate fills the category-to-index table and calls checkNetwork. The layout, menu,
 * search box and list listeners are built only in onNetworkAvailable, which replays a search key
 * from the intent as an Enter press. Result pages of ten are loaded by ListingResultsTask, and
 * onEndReached asks for the next page as the list grows. initMap fetches the map asynchronously;
 * plotListings and plotCurrentLocation draw on it once map is set, using listings, currentLocation
 * and targetLocation prepared beforehand.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydalio.MapInfoWindowAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumSlideActivity;
import com.ixrelor.utility.FontCache;
import com.ixrelor.utility.Logger;
import com.brimefen.transit.TransitInfoWindowAdapter;
import com.evvira.cache.CityDatabase;
import com.evvira.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchListingPage extends DivumSlideActivity  implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener,  OnEndReachedListener {




	private RelativeLayout mainLayout;
	private static final String[] COUNTRIES = new String[] { "Belgium",
		"France", "Italy", "Germany", "Spain" };
	private Button meButton;

	
	private List  itemBuffer =  new ArrayList();

	final String logTag = "SearchListingPage";

	KeywordSuggestTask suggestTask = null;

	
	String query = "";

	

	int pageNumber = 1;

	/**
	 * Total result count, -1 until a result page sets it, which keeps currentPage*10 < totalCount
	 * false so no further page is requested. Example: with totalCount 35, onEndReached fetches
	 * pages 2, 3 and 4 (10, 20, 30 are below 35) and stops at page 4 because 40 is not below 35.
	 */
	int totalCount = -1;
	int currentPage = 1;
	/**
	 * Child count of the list when the last page was requested; a new request needs a larger
	 * count, so repeated end events at the same size load nothing.
	 */
	int previousTotal = 0;
	/**
	 * Starts true, so onEndReached requests nothing until it has been set false; it is set true
	 * again before each page request to block overlapping loads.
	 */
	boolean loading=true;
	CityDatabase cityDatabase;
	

	List<Venue> listings = new ArrayList<Venue>();
	/**
	 * Category name to group index, 0 to 8, filled in onCreate; several names share a group, and
	 * the keys are spelled exactly as the names they must match.
	 */
	HashMap categoryIndex = new HashMap();
	boolean firstLoad = true;

	Button listButton, mapButton;
	EditText nearEdit;
	
	ListingResultsTask loadMoreTask;


	ListView listingList ;

	View loadingFooter;
	
	AutoCompleteTextView searchEdit;
	ImageView clearSearchIcon;
	ImageView clearPlaceIcon;
	LinearLayout searchContainer;
	LinearLayout nearContainer;
	TextView titleView;
	RelativeLayout loadingLayout;
	RelativeLayout mapContainer;

	/**
	 * The footer is looked up and its font set only on the first call; later calls just switch
	 * between VISIBLE and GONE, so the hidden footer takes no space.
	 */
	private void setLoadingFooterVisible(boolean visible){
		if (loadingFooter == null){
			loadingFooter =  findViewById(R.id.loading_more_footer);
			TextView sloading = (TextView)findViewById(R.id.loading_more_text);
			sloading.setTypeface(FontCache.getInstance().getMediumTypeface(this));
		}
		if (visible)
			loadingFooter.setVisibility(View.VISIBLE);
		else
			loadingFooter.setVisibility(View.GONE);
	}



	void setLoadingState(boolean visible) {

	}

	/** Shows or hides the slide menu (menu button, and the menu's entry for this screen). */
	final void reload() {
		getSlidingMenu().toggle();
	}

	final void openDashboard(int type) {

		// Records the firstime flag as false, then opens the dashboard without a transition and
		// finishes this screen so back does not return to it.
		prefs.edit().putBoolean("firstime", false).apply();
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setClass(getApplicationContext(), DashboardActivity.class);
		startActivity(intent);
		finish();
	}


	final void showPromoDialog() {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("Enter Promo Code");
		dialogBuilder
		.setMessage("Your Promo Code will activate special channels in the app.");
		// The entered text reaches the OK handler through SearchDialogListener, which is given
		// this EditText.
		EditText input = new EditText(this);
		dialogBuilder.setView(input);
		dialogBuilder.setPositiveButton("Ok", new SearchDialogListener(this,input));
		dialogBuilder.setNegativeButton("Cancel", new CancelDialogListener2(this));
		dialogBuilder.show();
	}





	GoogleMap map;
	LatLng currentLocation;
	LatLng targetLocation;
	String areaName = "";
	String cityName = "";
	String targetTitle,targetSnippet;

	final void initMap() {
		// The map is requested only while map is null, and it arrives later through
		// MapReadyCallback, so nothing can be drawn until that callback has run.
		if(map==null){
			SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
			mapFrag.getMapAsync(new MapReadyCallback(this));
		}


	}
	ArrayList<LatLng> markerPoints;
	
	/**
	 * Redraws the map from listings: removes every earlier marker, adds a "You" pin at the global
	 * current position and one pin per venue, then sets the info window adapter and click listener
	 * and registers BoundsLayoutListener for the next layout pass.
	 */
	final void plotListings(){
		// markerPoints is replaced on every call, so with null or empty listings it ends up empty
		// while the map keeps its old markers.
		markerPoints = new ArrayList<LatLng>();
		try {
			if (listings != null && listings.size() > 0) {


				map.clear();
				map.getUiSettings().setZoomControlsEnabled(true);
				LatLng current = new LatLng(Global.currentLatitude,Global.currentLongitude);
				map.addMarker(new MarkerOptions()
				.position(current) 
				.title("You")
				.snippet("Current location")  
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.mappin_you1)));


				for (Iterator iterator = listings.iterator(); iterator.hasNext();) {
					Venue venue = (Venue) iterator.next();
					// Latitude is parsed from the venue's zip field and longitude from its image
					// URL field; a value that does not parse throws and ends the loop, leaving the
					// pins added so far.
					LatLng ptItem = new LatLng(Double.parseDouble(venue
							.getZip()), Double.parseDouble(venue
									.getImageUrl()));

					markerPoints.add(ptItem);
					AppUtils.logDebug(">>> load map name:"+venue.getName());
					AppUtils.logDebug(">>> load map desc:"+venue.getAddress());
					map.addMarker(new MarkerOptions()
					.position(ptItem)
					.title(venue.getName())
					.snippet(venue.getAddress())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.commonmappin1)));

				}


				map.setInfoWindowAdapter(new TransitInfoWindowAdapter(this));
				map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
				View mapView = getSupportFragmentManager()
				.findFragmentById(R.id.mapView).getView();
				// A layout listener can only be added while the observer is alive; otherwise a
				// short "No places found." toast appears instead.
				if (mapView.getViewTreeObserver().isAlive()) {
					mapView.getViewTreeObserver().addOnGlobalLayoutListener(
							new BoundsLayoutListener(this,mapView));
				}else{
					Toast.makeText(this, "No places found.", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			// Any failure here, including a null map before the async callback has run, is only
			// printed.
			e.printStackTrace();
		}
	}


	/**
	 * Does nothing until map is set. Adds a "You" marker at currentLocation and, when setLocations
	 * parsed one, a flat marker at targetLocation, then makes this activity the marker and info
	 * window listener and registers CameraZoomLayoutListener for the next layout.
	 */
	final void plotCurrentLocation() {
		if (map != null) {
			map.getUiSettings().setZoomControlsEnabled(true);
			map.addMarker(new MarkerOptions().position(currentLocation).title("You")
					.snippet("Current location")
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.current_circle)));

			if (targetLocation != null) {
				map.addMarker(new MarkerOptions().position(targetLocation)
						.title(targetTitle)
						.snippet(targetSnippet)  
						.flat(true)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.other_circle)));
			}
			map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
			map.setOnMarkerClickListener(this);
			map.setOnInfoWindowClickListener(this);
			View mapView = getSupportFragmentManager().findFragmentById(R.id.mapView).getView();
			if (mapView.getViewTreeObserver().isAlive()) {
				mapView.getViewTreeObserver().addOnGlobalLayoutListener(
						new CameraZoomLayoutListener(this, mapView));
			}
		}
	}

	// Loads the next page of ten results once the list has grown past the last seen count.
	@Override
	public void onEndReached(int childCount) {
		Logger.debug(logTag, "loading->"+loading+" |list.getChildCount()  "+childCount+" | previousTotal "+previousTotal);
		// All three tests must hold: no load in flight, more results than the pages fetched so far
		// cover, and a list that has grown since the last request.
		if(loading==false && currentPage*10 < totalCount && childCount > previousTotal){
			previousTotal = childCount;
			loading = true;
			currentPage++;
			// A fresh task each time, since an AsyncTask instance can be executed only once.
			loadMoreTask = new ListingResultsTask(this);
			loadMoreTask.execute();
		}

	}







	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		// Global.trendingList is shared across the app and is emptied whenever this screen is
		// created.
		Global.trendingList.clear();
		cityDatabase = new CityDatabase(this);
		categoryIndex.put("Dining", 0); categoryIndex.put("Coffee", 0);
		categoryIndex.put("Bars & Pubs", 1); categoryIndex.put("Dancing", 1);
		categoryIndex.put("Comedy Clubs", 1); categoryIndex.put("Music Venues", 1);
		categoryIndex.put("Movies", 2); categoryIndex.put("Events", 2);
		categoryIndex.put("Art Galleries & Museums", 3); categoryIndex.put("Zoo & Aquariums", 3);
		categoryIndex.put("Libraries", 3); categoryIndex.put("Sports & Recreation", 3);
		categoryIndex.put("Kids", 3); categoryIndex.put("Free", 3);
		categoryIndex.put("Public Transit", 4); categoryIndex.put("Taxi & Car Services", 4);
		categoryIndex.put("Tranist Maps", 4); categoryIndex.put("Shopping", 5);
		categoryIndex.put("Deals & Offers", 5); categoryIndex.put("Grocery", 6);
		categoryIndex.put("Spas", 6); categoryIndex.put("Beauty & Salons", 6);
		categoryIndex.put("Yoga & Pilates", 6); categoryIndex.put("Wi-Fi", 7);
		categoryIndex.put("Restrooms", 7); categoryIndex.put("Banks & ATMs", 7);
		categoryIndex.put("Pharmacies", 7); categoryIndex.put("Mailing", 7);
		categoryIndex.put("Recycle Centers", 7); categoryIndex.put("Sevices", 7);
		categoryIndex.put("Airports", 8); categoryIndex.put("Attractions", 8);
		// Nothing in the layout exists yet; the UI is built in onNetworkAvailable.
		checkNetwork();
	}

	@Override
	public void onNetworkAvailable() {

		super.onNetworkAvailable();
		// The layout is set only here, so every findViewById in this class works only after the
		// network check has succeeded.
		setContentView(R.layout.search_listing);

		loadingLayout = (RelativeLayout)findViewById(R.id.loadinglayout);
		mainLayout = (RelativeLayout)findViewById(R.id.mainlayout);
		((LinearLayout)findViewById(R.id.menu_mystuff)).setOnClickListener(new MyStuffClickListener2(this));
		((RelativeLayout)findViewById(R.id.menu_location)).setOnClickListener(new LocationSettingClickListener(this));
		((LinearLayout)findViewById(R.id.menu_cityguide)).setOnClickListener(new CityGuideClickListener4(this));
		LinearLayout ll = (LinearLayout)findViewById(R.id.menu_search);
		ll.setOnClickListener(new ReloadClickListener2(this));
		((LinearLayout)findViewById(R.id.menu_promo)).setOnClickListener(new SearchActionClickListener(this));
		// Highlights this screen's own entry in the slide menu.
		ll.setBackgroundResource(R.drawable.slide_menu_sel);

		clearSearchIcon = (ImageView) findViewById(R.id.clear_search);
		clearPlaceIcon = (ImageView) findViewById(R.id.clear_place);
		searchEdit = (AutoCompleteTextView) findViewById(R.id.edit_search);
		nearEdit = (AutoCompleteTextView) findViewById(R.id.edit_near);
		clearSearchIcon.setOnClickListener(new ClearSearchTextClickListener(this));
		clearPlaceIcon.setOnClickListener(new ClearSecondTextClickListener(this));
		// Prefills the search from the intent's "key" extra; a missing extra leaves the box empty,
		// and then the Enter replay below does not run.
		searchEdit.setText(getIntent().getStringExtra("key"));
		searchEdit.addTextChangedListener(new AutocompleteTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SearchListingEditorListener(this));
		searchEdit.setOnFocusChangeListener(new SearchFocusLayoutListener(this));

		findViewById(R.id.btn_menu).setOnClickListener(new PageReloadClickListener(this));

		listingList = (ListView) findViewById(R.id.list_listingPage);
		listingList.setOnItemClickListener(new ListItemClickListener2(this));
		setLoadingState(true);
		setThemeColor(pageNumber);
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText("Search".toUpperCase());
		titleView.setTypeface(FontCache.getInstance().getMediumTypeface(this));

		mapContainer = (RelativeLayout) findViewById(R.id.map_container);
		// The map stays hidden until the map button's listener shows it; INVISIBLE rather than
		// GONE keeps its space in the layout.
		mapContainer.setVisibility(View.INVISIBLE);

		listButton = (Button) findViewById(R.id.list_but);
		meButton = (Button) findViewById(R.id.me_but);
		mapButton = (Button) findViewById(R.id.map_but);
		nearContainer = (LinearLayout) findViewById(R.id.edit_near_container);
		searchContainer = (LinearLayout) findViewById(R.id.edit_search_container);
		// At first only the map button is shown; the list and me buttons are hidden.
		listButton.setVisibility(View.GONE);
		meButton.setVisibility(View.GONE);
		mapButton.setOnClickListener(new ShowMapClickListener(this));
		listButton.setOnClickListener(new ShowListClickListener(this));
		// A search handed over (such as a venue's nearby places) runs as if typed
		if (searchEdit.length() > 0) {
			searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Result code 777 is set on a back key press before the default key handling.
			SearchListingPage.this.setResult(777);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void  onBackPressed()
	{
		// The default back handling finishes this screen, and CityGuide is then started so back
		// leads there.
		super.onBackPressed();
		startActivity(new Intent(this, CityGuide.class));
		finish();
	}
	
	

	public void setLocations(String lat, String lng) {
		// The target is replaced only when both strings are non-null; otherwise the earlier
		// targetLocation, possibly null, is kept. Text that does not parse throws
		// NumberFormatException to the caller.
		if (lat!=null && lng!=null) {
			targetLocation = new LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
		}
		// The current position always comes from Global, whatever was passed in.
		currentLocation = new LatLng(Global.currentLatitude,Global.currentLongitude);
		initMap();
	}


	@Override
	public boolean onMarkerClick(Marker marker) {
		
		// Returning false keeps the map's default marker handling: it centres on the marker and
		// opens its info window.
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

		Toast.makeText(
				getBaseContext(),
				marker.getTitle() + " " + marker.getSnippet(),
				Toast.LENGTH_SHORT).show();
	}
	
	public void showAlert(String message) {
		
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle(message);
		myAlertDialog.setCancelable(false);	
		// Not cancelable, so the dialog closes only through Ok.
		myAlertDialog.setPositiveButton("Ok", new SafeDismissDialogListener(this));
		myAlertDialog.show();}
}
