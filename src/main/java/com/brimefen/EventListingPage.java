/*
 * Shows a paged list of events for one category, with a map view, a refine popup (category, date
 * range, radius) and a text search. onCreate reads the intent extras, sets the layout and calls
 * checkInternet; the onInternetConnected override then builds the request URL, wires the header
 * buttons and list, and starts an EventPageLoadTask. Search and refine only set the
 * isSearch/isRefine flags and parameter strings, which buildUrl reads once and then clears.
 * parseEvents turns a JSON response into AttractionItem rows in events and in four parallel Global
 * lists, and onEndReached requests the next page while more records remain.
 */
package com.brimefen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.CategoryAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.FontCache;
import com.ixrelor.utility.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventListingPage extends DivumMapActivity implements TextView.OnEditorActionListener,
		OnEndReachedListener {

	final String logTag = "ListingPage";
	String url = "";
	/**
	 * Static, so it is shared by every instance and holds whichever activity was last passed to
	 * setContext.
	 */
	private static Context context;
	String categoryId = "";
	String subCategoryId = "";
	String categoryText = "";
	/**
	 * Used as categoryType - 1 to index Global.buttonDrawables, so it must be at least 1; onCreate
	 * overwrites it with 3.
	 */
	int categoryType = 1;
	LayoutInflater inflater;
	/**
	 * totalRecords stays -1 until parseEvents reads a response; pageNumber is compared against it
	 * as pageNumber * 10 in onEndReached.
	 */
	int totalRecords = -1, pageNumber = 1;

	/**
	 * previousTotal is the list child count at the last page request; loading stops onEndReached
	 * from starting a second request while one is pending.
	 */
	int previousTotal = 0;
	boolean loading = true;
	EventPageLoadTask loadTask;
	JSONArray items;
	List<AttractionItem> events = new ArrayList<AttractionItem>();
	List categories = new ArrayList();
	List tempList = new ArrayList();
	CategoryAdapter categoryAdapter, dateAdapter;
	ListView listingList, subCategoryListView, categoryListView;
	TextView titleView, chooseTextView;
	Button mapButton;
	PopupWindow refinePopup;

	/**
	 * Both flags pick the endpoint in buildUrl and are reset to false there after every build.
	 */
	boolean isRefine = false, isSearch = false;
	int sortOrder = 1;
	boolean hasOverride = true;
	View loadingFooter;
	boolean isFirstLoad = true;
	String searchParams = "", filterParams = "";
	LayoutInflater popupInflater;
	/**
	 * 0 means no radius filter in buildRadiusFilter; 1 to 4 map to 1, 5, 10 and 20 miles.
	 * recycleViews sets it to 4.
	 */
	int radiusSelection = 0;
	/**
	 * Filled by recycleViews; the row at index i carries the tag "i".
	 */
	LinearLayout[] radiusLayouts = new LinearLayout[4];
	ImageView[] radiusImages = new ImageView[4];
	int selectedIndex = 0;
	double[] latitudes = null, longitudes = null;
	String[] categoryNames = null;
	RelativeLayout mapLayout;
	boolean isMapShown = false;
	RadioButton refineRadioFirst, refineRadioSecond;
	LinearLayout radiusLayout;
	String categoryFilter = "";
	String fromDate = "", toDate = "";
	int fromYear = 0, fromMonth = 0;
	int fromDay = 0, toYear = 0;
	int toMonth = 0, toDay = 0;
	RelativeLayout loadingLayout;
	/**
	 * Multiplies by pi/180, for example 180 degrees gives pi.
	 */
	public static double toRadians(double degrees) {
		return (Math.PI * degrees) / 180.0;
	}

	/**
	 * Set by buildUrl: true for the category endpoint, false for the search and refine endpoints.
	 */
	boolean useCategoryUrl = true;

	View.OnClickListener searchClickListener = new SearchClickListener(this);

	/**
	 * Clears events before any loading starts, then wires the back, map, search and refine
	 * buttons; addSearch only controls the search button's visibility.
	 */
	private void setupHeaderButtons(boolean addSearch) {
		events.clear();
		Button backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new FinishClickListener3(this));

		mapButton = (Button) findViewById(R.id.btnMap);
		mapButton.setOnClickListener(new MapButtonClickListener2(this));

		Global globals = new Global();

		 Button refine = (Button) findViewById(R.id.btnRefine);
		 Button searchButton = (Button) findViewById(R.id.btnSearch);

		 searchButton.setVisibility(addSearch ? View.VISIBLE : View.GONE);
		 searchButton.setOnClickListener(searchClickListener);
		 refine.setVisibility(View.VISIBLE);

		 // With categoryType 3 this reads index 2; a categoryType of 0 would throw
		 // ArrayIndexOutOfBoundsException.
		 refine.setBackgroundResource(globals.buttonDrawables[categoryType - 1]);
		 mapButton.setBackgroundResource(globals.buttonDrawables[categoryType - 1]);

		 // The refine button gets its listener but is non-clickable here, so clicks reach it only
		 // after something makes it clickable.
		 refine.setClickable(false);
		 refine.setOnClickListener(refineClickListener);

	}

	/**
	 * Inverse of toRadians, for example pi gives 180.
	 */
	static public double toDegrees(double radians) {
		return (radians * 180) / Math.PI;
	}

	Handler handler = new Handler();
	final Runnable refreshRunnable = new EmptyRunnable(this);
	View.OnClickListener refineClickListener = new RefreshClickListener(this);

	/**
	 * Sets up the popup's radius rows: fixed mile labels, the same selected drawable on all four
	 * images, tags "0" to "3" on the rows and "-1" on the off image, and a separate listener for
	 * each.
	 */
	private void recycleViews(View view) {
		Logger.info(logTag, "initRadiusBtns");
		// Opening the popup resets the selection to the last row, which buildRadiusFilter turns
		// into "&mile=20".
		radiusSelection = 4;

		TextView one = (TextView) view.findViewById(R.id.radius_1);
		TextView two = (TextView) view.findViewById(R.id.radius_2);
		TextView three = (TextView) view.findViewById(R.id.radius_3);
		TextView four = (TextView) view.findViewById(R.id.radius_4);

		one.setText("1 mi");
		two.setText("5 mi");
		three.setText("10 mi");
		four.setText("20 mi");

		radiusImages[0] = (ImageView) view.findViewById(R.id.img_refine_pt2Mi);
		radiusImages[1] = (ImageView) view.findViewById(R.id.img_refine_pt5Mi);
		radiusImages[2] = (ImageView) view.findViewById(R.id.img_refine_2Mi);
		radiusImages[3] = (ImageView) view.findViewById(R.id.img_refine_2plusMi);

		radiusLayouts[0] = (LinearLayout) view.findViewById(R.id.lay_refine_pt2Mi);
		radiusLayouts[0].setTag("0");

		radiusLayouts[1] = (LinearLayout) view.findViewById(R.id.lay_refine_pt5Mi);
		radiusLayouts[1].setTag("1");

		radiusLayouts[2] = (LinearLayout) view.findViewById(R.id.lay_refine_2Mi);
		radiusLayouts[2].setTag("2");

		radiusLayouts[3] = (LinearLayout) view.findViewById(R.id.lay_refine_2plusMi);
		radiusLayouts[3].setTag("3");

		for (ImageView imageView : radiusImages) {
			imageView.setImageResource(R.drawable.btn_radius_selected);
		}

		radiusLayouts[0].setOnClickListener(new RadiusSelectClickListener(this));
		radiusLayouts[1].setOnClickListener(new RadiusLevel2Listener(this));
		radiusLayouts[2].setOnClickListener(new RadiusLevel3Listener(this));
		radiusLayouts[3].setOnClickListener(new RadiusLevel4Listener(this));
		ImageView off = (ImageView) view.findViewById(R.id.lay_refine_0mi);
		off.setTag("-1");
		off.setOnClickListener(new RadiusLevel0Listener(this));

	}
	/**
	 * Looks up the footer and sets its font only on the first call; onCreate makes that call right
	 * after setContentView, when the views exist.
	 */
	void setLoadingFooterVisible(boolean isVisible) {
		if (loadingFooter == null) {
			loadingFooter = findViewById(R.id.loading_more_footer);
			TextView text = (TextView) findViewById(R.id.loading_more_text);
			text.setTypeface(FontCache.getInstance().getMediumTypeface(this));
		}
		if (isVisible) {
			loadingFooter.setVisibility(View.VISIBLE);
		} else {
			loadingFooter.setVisibility(View.GONE);
		}
	}

	/**
	 * isMapShown true means the map layout is visible; the button text names the view a tap will
	 * switch to.
	 */
	final void toggleMapList() {
		if (isMapShown) {// show list
			isMapShown = false;
			mapButton.setText("Map");
			listingList.setVisibility(View.VISIBLE);
			mapLayout.setVisibility(View.GONE);
		} else {
			isMapShown = true;
			mapButton.setText("list");
			listingList.setVisibility(View.GONE);
			mapLayout.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Keeps the previous adapter when categories is empty. categoryListView and chooseTextView are
	 * assigned in showRefinePopup, so that must have run first.
	 */
	final void populateCategoryList() {
		if (categories.size() > 0) {
			categoryAdapter = new CategoryAdapter(this, categories, themeColor, chooseTextView);
			categoryListView.setAdapter(categoryAdapter);
		}
	}

	/**
	 * Great-circle distance by the spherical law of cosines, returned in kilometres. When both
	 * Global.currentLongitude and Global.currentLatitude are 0, it falls back to the string
	 * coordinates in Global.latitude and Global.longitude, which must then parse as doubles. A
	 * parse failure throws out to the caller.
	 */
	public double distanceKm(double lat, double lon) {
		double theta, dist;
		if (Global.currentLatitude == 0 && Global.currentLongitude == 0) {
			theta = Double.parseDouble(Global.longitude) - lon;
			dist = Math.sin(toRadians(Double.parseDouble(Global.latitude)))
					* Math.sin(toRadians(lat))
					+ Math.cos(toRadians(Double.parseDouble(Global.latitude)))
					* Math.cos(toRadians(lat)) * Math.cos(toRadians(theta));
			dist = Math.acos(dist);
			dist = toDegrees(dist);
			// Arc degrees times 60 gives nautical miles, times 1.1515 gives statute miles, and
			// times 1.609344 gives kilometres; one degree of arc is 69.09 miles, about 111.19 km.
			dist = dist * 60 * 1.1515;
			dist = dist * 1.609344;

		} else {
			theta = Global.currentLongitude - lon;
			dist = Math.sin(toRadians(Global.currentLatitude))
					* Math.sin(toRadians(lat))
					+ Math.cos(toRadians(Global.currentLatitude))
					* Math.cos(toRadians(lat)) * Math.cos(toRadians(theta));
			dist = Math.acos(dist);
			dist = toDegrees(dist);
			dist = dist * 60 * 1.1515;
			dist = dist * 1.609344;

		}
		return (dist);
	}

	/**
	 * Requests the next page only when no load is pending, more records remain and the list has
	 * grown since the last request. With totalRecords 25, page 1 gives 10 < 25 and loads page 2,
	 * page 2 gives 20 < 25 and loads page 3, and page 3 gives 30, which stops further loads.
	 */
	@Override
	public void onEndReached(int childCount) {
		Logger.debug(logTag, "loading->" + loading + " |list.getChildCount()  " + childCount
				+ " | previousTotal " + previousTotal);
		if ((!loading) && (pageNumber * 10 < totalRecords) && (childCount > previousTotal)) {
			previousTotal = childCount;
			loading = true;
			// pageNumber is incremented before the new task is created and executed.
			pageNumber++;
			loadTask = new EventPageLoadTask(this);
			loadTask.execute();
		}
	}
	public void setContext(Context c) {
		context = c;
	}
	/**
	 * Reads content.attributes.total_records as a string parsed to int, and reads the content.item
	 * array only when that count is positive. Each item uses only the first entry of its venue and
	 * images arrays. Any exception, such as a missing key, an empty venue array or a non-numeric
	 * coordinate, is caught and logged: items added before it stay in events and the Global lists,
	 * and the rest of the page is skipped.
	 */
	public void parseEvents(JSONObject o) {
		try {
			totalRecords = Integer.parseInt(o.getJSONObject("content").getJSONObject("attributes")
					.getString("total_records"));

			if (totalRecords > 0) {
				items = o.getJSONObject("content").getJSONArray("item");

				for (int i = 0; i < items.length(); i++) {
					AttractionItem item = new AttractionItem();
					// building the events
					item.setId(Global.getJsonValue(items.getJSONObject(i), "id"));
					item.setTitle(Global.getJsonValue(items.getJSONObject(i), "title"));
					item.setUrl(Global.getJsonValue(items.getJSONObject(i), "url"));
					item.setTicketUrl(Global.getJsonValue(items.getJSONObject(i), "ticket_url"));
					item.setPrice(Global.getJsonValue(items.getJSONObject(i), "price"));
					item.setStartTime(Global.getJsonValue(items.getJSONObject(i), "start_time"));
					item.setStopTime(Global.getJsonValue(items.getJSONObject(i), "stop_time"));
					item.setLatitude(Global.getJsonValue(items.getJSONObject(i), "latitude"));
					item.setLongitude(Global.getJsonValue(items.getJSONObject(i), "longitude"));
					item.setDescription(Global.getJsonValue(items.getJSONObject(i), "description"));

					// The distance is computed from the item's own latitude and longitude strings,
					// so a non-numeric value throws and ends the loop through the catch.
					item.setDistance(distanceKm(Double.parseDouble(item.getLatitude()),
							Double.parseDouble(item.getLongitude())) + "");

					// building the venue
					JSONObject venue = o.getJSONObject("content").getJSONArray("item")
							.getJSONObject(i).getJSONArray("venue").getJSONObject(0);
					item.setVenueId(Global.getJsonValue(venue, "venue_id"));
					item.setVenueName(Global.getJsonValue(venue, "venue_name"));
					item.setPostalCode(Global.getJsonValue(venue, "postal_code"));
					item.setPhone(Global.getJsonValue(venue, "phone"));
					item.setVenueAddress(Global.getJsonValue(venue, "venue_address"));
					item.setCityName(Global.getJsonValue(venue, "city_name"));

					JSONObject images = o.getJSONObject("content").getJSONArray("item")
							.getJSONObject(i).getJSONArray("images").getJSONObject(0);
					item.setImageUrl(Global.getJsonValue(images, "image_url"));
					item.setThumbnailUrl(Global.getJsonValue(images, "thumb_nail_url"));
					item.setSmallImage(Global.getJsonValue(images, "small_image"));
					item.setMediumImage(Global.getJsonValue(images, "medium_image"));

					// Each of the four Global lists grows by one entry per parsed item, in step
					// with events.
					Global.eventsList.add(item.getLatitude());
					Global.venuesList.add(item.getLongitude());
					Global.newsList.add(item.getTitle());
					Global.headlinesList.add(item.getAddress());

					// placing the events
					events.add(item);

				}
			}
		} catch (Exception e) {
			Logger.debug("Event  ", "error in parser " + e);
		}
	}

	/**
	 * buildUrl runs before the load task so url is set when it starts, and setupHeaderButtons
	 * empties events before the first page arrives. The title is upper-cased only when the extra
	 * was present.
	 */
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		mapLayout = (RelativeLayout) findViewById(R.id.rel_mayView);
		inflater = LayoutInflater.from(this);
		buildUrl();

		listingList = (ListView) findViewById(R.id.list_listingPage);
		popupInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listingList.setOnItemClickListener(new EventItemClickListener(this));

		setupHeaderButtons(true);

		double clrVal = toDegrees(categoryType);

		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setTypeface(FontCache.getInstance().getMediumTypeface(this));
		if (categoryText != null) {
			categoryText = categoryText.toUpperCase();
			titleView.setText(categoryText);
		}

		loadTask = new EventPageLoadTask(this);
		loadTask.execute();
	}
	/**
	 * Chooses one of three endpoints: search (isRefine and isSearch), refine (isRefine only), or
	 * category (neither). The search URL appends searchParams, so that must be set before the
	 * call. Afterwards the flags, pageNumber and both parameter strings are reset, but
	 * categoryFilter, fromDate and toDate are kept for the next refine.
	 */
	public void buildUrl() {

		if (isRefine) {
			useCategoryUrl =false;
			if (isSearch)// search case
			{
				url = "http://api.example/events/search_events_by_name.php?city_name=" + Global.cityName
				+ "&latitude=" + Global.latitude + "&longitude="
				+ Global.longitude + "&format=json&page=1&limit=15"
				+ "&&date_from=&date_to=&api_key=YOUR_API_KEY"
				+ searchParams;
			} else {
				url = "http://api.example/events/get_refine_events.php?location=" + Global.cityName
				+ "&latitude=" + Global.latitude + "&longitude="
				+ Global.longitude + "&format=json&page=1&limit=15"
				+ "&category_id="+categoryFilter+"&from_date="+fromDate+"&to_date="+toDate
				+ "&mile=10&api_key=YOUR_API_KEY";
			}

		}else{
			useCategoryUrl=true;
			url = "http://api.example/events/getEventsByCategory.php?city_name=" + Global.cityName
			+ "&lat=" + Global.latitude + "&long="
			+ Global.longitude + "&api_key=YOUR_API_KEY&format=json&page=1&limit=15"
			+ "&date_from=&date_to=&page=1";
		}

		isSearch = false;
		isRefine = false;
		pageNumber = 1;
		searchParams = "";
		filterParams = "";
	}
	/**
	 * Returns early if the popup is already showing; otherwise it inflates a new full-screen,
	 * focusable popup and reassigns the list, text and radio fields to the new views. themeColor
	 * must be a string Color.parseColor accepts, or the calls at the end throw
	 * IllegalArgumentException.
	 */
	protected void showRefinePopup() {
		try {
			if (refinePopup != null)
				if (refinePopup.isShowing())
					return;
		} catch (Exception e) {
			e.printStackTrace();
		}
		View refineView = popupInflater.inflate(R.layout.refine_nightlife, null);
		refinePopup = new PopupWindow(refineView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);

		// Alpha 200 of 255 is about 78 percent opaque black behind the popup content.
		refinePopup.setBackgroundDrawable(new ColorDrawable(
				Color.argb(200, 0, 0, 0)));

		// Anchored at the top of the decor view, 60 pixels down.
		refinePopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 60);

		categoryListView = (ListView) refineView.findViewById(R.id.list_refine1);
		subCategoryListView = (ListView) refineView.findViewById(R.id.list_refine2);
		chooseTextView = (TextView) refineView.findViewById(R.id.txt_refineChoose1);
		subCategoryListView.setVisibility(View.GONE);
		RelativeLayout datePicker = (RelativeLayout) refineView.findViewById(R.id.rel_datePicker);

		refineRadioFirst = (RadioButton) refineView.findViewById(R.id.refine_radio1);
		refineRadioFirst.setVisibility(View.GONE);
		refineRadioSecond = (RadioButton) refineView.findViewById(R.id.refine_radio2);
		refineRadioSecond.setVisibility(View.GONE);
		radiusLayout = (LinearLayout) refineView.findViewById(R.id.refine_radiusLayout);

		TextView header1 = (TextView) refineView.findViewById(R.id.list1_text);
		TextView header2 = (TextView) refineView.findViewById(R.id.list2_text);

		header1.setText("By Category");
		header2.setText("By Date");

		ImageView dateIndicator = (ImageView) refineView.findViewById(R.id.refine_cuisine_image);
		ImageView indicator2 = (ImageView) refineView
				.findViewById(R.id.refine_neighbourhood_image);

		final TextView fromDateView = (TextView) refineView.findViewById(R.id.edit1_date);
		final TextView toDateView = (TextView) refineView.findViewById(R.id.edit2_date);

		fromDateView.setOnClickListener(new DatePickerOpenListener(this, fromDateView));
		toDateView.setOnClickListener(new SecondDatePickerOpenListener(this, toDateView));

		Button resetButton = (Button) refineView.findViewById(R.id.btnReset);
		resetButton.setOnClickListener(new CategoryResetClickListener(this));
		// Runs on every popup open, so radiusSelection goes back to 4 each time.
		recycleViews(refineView);
		Button doneButton = (Button) refineView.findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new DateRangeSearchClickListener(this));

		RelativeLayout layout1 = (RelativeLayout) refineView.findViewById(R.id.refine_cuisine);
		layout1.setOnClickListener(new RefineToggleClickListener(this, indicator2));

		RelativeLayout layout2 = (RelativeLayout) refineView.findViewById(R.id.refine_neighbourhood);
		layout2.setOnClickListener(new RefinePanelToggleListener(this, datePicker, dateIndicator));

		refineRadioFirst.setBackgroundColor(Color.parseColor(themeColor));
		refineRadioSecond.setBackgroundColor(Color.parseColor(themeColor));

		radiusLayout.setBackgroundColor(Color.parseColor(themeColor));
		layout1.setBackgroundColor(Color.parseColor(themeColor));
		layout2.setBackgroundColor(Color.parseColor(themeColor));
	}

	/**
	 * The dialog's only button is handled by DialogDismissListener.
	 */
	protected void showDateError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Sorry!");
		builder.setMessage("'Find' date is after 'to' date. Please change your selection.");
		builder.setPositiveButton("Ok", new DialogDismissListener(this));
		builder.show();
	}

	/**
	 * Overwrites searchParams. A selection of 0 or less leaves it empty, 3 gives "&mile=10", and
	 * any value above 4 keeps the default "5".
	 */
	void buildRadiusFilter() {
		searchParams = "";
		if (radiusSelection > 0) {
			String value = "5";

			if (radiusSelection == 1) {
				value = "1";
			} else if (radiusSelection == 2) {
				value = "5";
			} else if (radiusSelection == 3) {
				value = "10";
			} else if (radiusSelection == 4) {
				value = "20";
			}

			searchParams = "&mile=" + value;
		}
	}

	/**
	 * The launching intent must carry extras, because getExtras is dereferenced directly. A
	 * subCategoryID of "-1" in any case becomes the empty string.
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

		// Overrides the categoryType extra read above, so buttonDrawables is always read at index
		// 2.
		categoryType = 3;
		
		System.out.println("cxmncxmcnxmncmx 1 : " +categoryType+ " ; "+categoryId + " ; "+subCategoryId +" ; "+categoryText);
		
		Global.clearLists();

		if (subCategoryId != null)
			if (subCategoryId.equalsIgnoreCase("-1")) {
				subCategoryId = "";
			}

		setContentView(R.layout.listing_refine_less);
		
		loadingLayout=(RelativeLayout) findViewById(R.id.loadinglayout);
		setContext(this);
		// Must follow setContentView, since setLoadingFooterVisible looks up the footer view on
		// its first call.
		setLoadingFooterVisible(false);

		checkInternet();

	}

	/**
	 * Returns false, so the editor action is not consumed. Empty text only shows a toast and
	 * changes no state.
	 */
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		String searchValue = view.getText().toString();
		if (searchValue.length() > 0) {
			if (refinePopup != null)
				refinePopup.dismiss();
			isSearch = true;
			isRefine = true;

			// The key is URL-encoded, so "jazz club" becomes "jazz+club"; buildUrl appends this
			// string in its search branch and then clears it.
			searchParams = "&search_flag=Y&search_key="
					+ URLEncoder.encode(searchValue);
			checkInternet();
		}else{
			Toast.makeText(getApplication(),"Enter some values to search.", Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
