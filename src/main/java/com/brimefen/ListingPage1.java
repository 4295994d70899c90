package com.brimefen;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.CategoryAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.FontCache;
import com.ixrelor.utility.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the venues of an entry of a landing list (its "server" extra is the sub-category), ten a
 * page, with the same refine and search popups as ListingPage; a row opens the venue's details.
 */
public class ListingPage1 extends DivumMapActivity implements TextView.OnEditorActionListener,
		OnEndReachedListener {

	final String logTag = "ListingPage";
	String url = "";
	String categoryId = "", subCategoryId = "", categoryText = "";
	int categoryType = 1;
	LayoutInflater inflater;
	/**
	 * totalRecords stays -1 until a page is parsed, so onEndReached asks for nothing before then.
	 * pageNumber counts from 1. previousTotal is the row count at the last page request.
	 */
	int totalRecords = -1, pageNumber = 1, previousTotal = 0;
	/**
	 * True while a page request is out. onEndReached asks for no page while it is set.
	 */
	boolean loading = true;
	/** True while the list is the plain listing, with no refine or search applied. */
	boolean isPlainListing = true;
	boolean refineRequested = false, searchRequested = false;
	/** The first list (cuisines or types) and the neighbourhoods are fetched on first opening. */
	boolean refineList1Pending = true, refineList2Pending = true;
	List<Venue> items = new ArrayList<Venue>();
	ListView listingList;

	PopupWindow refinePopup;
	RadioButton radioOne, radioTwo;
	CheckBox refineCheck;
	ImageView[] radiusImages = new ImageView[4];
	/** 0 for no radius, 1 to 4 for 0.2, 0.5, 2 and more than 2 miles. */
	int radiusIndex = 0;
	/** 1 while the first refine list loads or shows, 2 for the neighbourhood list. */
	int activeTab = 1;
	ListView refineList1, refineList2, priceRangeList;
	TextView cuisineLabel;
	CategoryAdapter cuisineAdapter, neighbourhoodAdapter, priceRangeAdapter;
	List<AttractionItem> cuisines = new ArrayList<AttractionItem>();
	List<AttractionItem> neighbourhoods = new ArrayList<AttractionItem>();
	List<AttractionItem> priceRanges = new ArrayList<AttractionItem>();
	String radiusParam = "", refineJson = "", extraParams = "", taxiParams = "";
	private String searchParams = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// categoryType picks the theme colour. Type 5 also relabels the refine radios as Taxi and
		// Car.
		categoryType = getIntent().getIntExtra("categoryType", 1);
		categoryId = getIntent().getStringExtra("categoryID");
		subCategoryId = getIntent().getStringExtra("server");
		categoryText = getIntent().getStringExtra("categoryText");
		getSupportActionBar().hide();
		setThemeColor(categoryType);
		setContentView(R.layout.listing_refine_less);
		inflater = LayoutInflater.from(this);
		listingList = (ListView) findViewById(R.id.list_listingPage);
		listingList.setOnItemClickListener(new InfoItemClickListener(this));
		((Button) findViewById(R.id.btnBack)).setOnClickListener(new FinishClickListener4(this));
		((Button) findViewById(R.id.btnMap)).setVisibility(View.GONE);
		((Button) findViewById(R.id.btnRefine)).setOnClickListener(new RefineCategoryClickListener(this));
		((Button) findViewById(R.id.btnSearch)).setOnClickListener(new SearchPopupClickListener(this));
		TextView titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setTypeface(FontCache.getInstance().getMediumTypeface(this));
		// A missing title extra shows as NULL, because String.valueOf on a null String gives
		// "null".
		titleView.setText(String.valueOf(getIntent().getStringExtra("listtitle")).toUpperCase());
		findViewById(R.id.loading_more_footer).setVisibility(View.GONE);
		// The four price ranges are built once per screen. Their selected flags carry over between
		// openings of the refine popup.
		for (String price : new String[] { "$", "$$", "$$$", "$$$$" }) {
			AttractionItem item = new AttractionItem();
			item.setName(price);
			priceRanges.add(item);
		}
		checkInternet();
	}

	/** Loads the listing again; after an empty refine or search this is the plain listing. */
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		items.clear();
		loadListings();
	}

	/** Builds the request from the entry and the refine and search choices; loads its first page. */
	void loadListings() {
		// This is set before the request is built, so it matches the request that is about to
		// load.
		isPlainListing = !refineRequested && !searchRequested;
		// limit=10 must match the 10 rows a page is counted as in onEndReached. Only the city name
		// is encoded; the coordinates and ids go in as they are.
		url = ListingPage.listingUrl + "?format=json&api_key=YOUR_API_KEY&limit=10"
				+ "&city_name=" + URLEncoder.encode(Global.cityName)
				+ "&latitude=" + Global.latitude + "&longitude=" + Global.longitude
				+ "&category_id=" + categoryId + "&sub_category_id=" + subCategoryId
				+ "&device_id=" + deviceId + "&user_id=" + userId;
		if (refineRequested) {
			// The refine parts are added only while refineRequested is set. Otherwise they keep
			// their values but are left out.
			url += radiusParam + extraParams + taxiParams;
			// The bank choice is a query part already; the other refine choices are JSON text.
			if (refineJson.startsWith("&")) {
				url += refineJson;
			} else if (refineJson.length() > 0) {
				url += "&refine_json=" + URLEncoder.encode(refineJson);
			}
		}
		if (searchRequested) {
			url += searchParams;
		}
		// Any new request starts again from page 1. With totalRecords at -1, no further page is
		// asked for until the first one is parsed.
		pageNumber = 1;
		previousTotal = 0;
		totalRecords = -1;
		loading = true;
		items.clear();
		showProgress("Loading");
		new PageLoadTask2(this).execute();
	}

	/** Reads one page of venues into items; total_records tells how far paging goes. */
	void parseResults(JSONObject json) throws JSONException {
		// total_records comes as a string inside content. When it is 0 or less, the item array is
		// never read, so it may be absent.
		totalRecords = Integer.parseInt(json.getJSONObject("content").getString("total_records"));
		if (totalRecords > 0) {
			JSONArray array = json.getJSONArray("item");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Venue venue = new Venue();
				venue.setName(Global.getHtmlText(item, "Name"));
				venue.setAddress(Global.getHtmlText(item, "Address"));
				// zip holds the latitude, imageUrl the longitude, state the venue's master id.
				venue.setZip(Global.getHtmlText(item, "Latitude"));
				venue.setImageUrl(Global.getHtmlText(item, "Longitude"));
				venue.setState(Global.getHtmlText(item, "Mcw_Master_Id"));
				venue.setDistance(Global.getHtmlText(item, "distance"));
				// Rows are appended to items. loadListings clears the list before a new first
				// page.
				items.add(venue);
			}
		}
	}

	// Loads the next page once the last row shows and more records are left.
	@Override
	public void onEndReached(int count) {
		// With 25 records: after page 1, 10 < 25 loads page 2; after page 2, 20 < 25 loads page 3;
		// then 30 is not below 25, so paging stops. count > previousTotal keeps the same end of
		// the list from loading twice.
		if (!loading && pageNumber * 10 < totalRecords && count > previousTotal) {
			previousTotal = count;
			loading = true;
			pageNumber++;
			new PageLoadTask2(this).execute();
		}
	}

	/** Search popup: a keyword narrows the listing; empty text gets a message. */
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		String text = view.getText().toString().trim();
		if (text.length() > 0) {
			if (refinePopup != null) {
				refinePopup.dismiss();
			}
			searchRequested = true;
			// A new keyword replaces the old one. Refine choices stay applied, since
			// refineRequested is left as it is.
			searchParams = "&search_flag=Y&search_key=" + URLEncoder.encode(text);
			loadListings();
		} else {
			Toast.makeText(getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
		}
		// Returning false lets the editor's default action run as well.
		return false;
	}

	/** Dining: sort, table booking, cuisine, neighbourhood, price and radius. */
	void showCuisineRefine() {
		View layout = showRefine("By Cuisine");
		layout.findViewById(R.id.refine_cuisine).setOnClickListener(new CuisineSimpleToggleListener(this,
				(ImageView) layout.findViewById(R.id.refine_cuisine_image)));
		layout.findViewById(R.id.refine_neighbourhood).setOnClickListener(new CuisineToggleListener2(this,
				(ImageView) layout.findViewById(R.id.refine_neighbourhood_image)));
		layout.findViewById(R.id.price_layout).setOnClickListener(new PriceRangeToggleListener2(this,
				(ImageView) layout.findViewById(R.id.price)));
		// The extra check box shows only in the dining refine.
		refineCheck.setVisibility(View.VISIBLE);
		layout.findViewById(R.id.btnReset).setOnClickListener(new ResetAllFiltersListener(this, layout));
		layout.findViewById(R.id.btnDone).setOnClickListener(new ApplyAllRefineClickListener(this));
	}

	/** Coffee and services: sort, neighbourhood, price and radius. */
	void showNeighbourhoodRefine() {
		View layout = showRefine("");
		layout.findViewById(R.id.refine_cuisine).setVisibility(View.GONE);
		layout.findViewById(R.id.refine_neighbourhood).setOnClickListener(new RefineToggleListener(this,
				(ImageView) layout.findViewById(R.id.refine_neighbourhood_image)));
		layout.findViewById(R.id.price_layout).setOnClickListener(new PriceRangeToggleListener3(this,
				(ImageView) layout.findViewById(R.id.price)));
		layout.findViewById(R.id.btnReset).setOnClickListener(new NeighbourhoodResetListener(this, layout));
		layout.findViewById(R.id.btnDone).setOnClickListener(new RefineApplyClickListener(this));
	}

	/** Nightlife, transit and shopping: sort (or taxi or car), type, neighbourhood, price, radius. */
	void showNightlifeRefine() {
		View layout = showRefine("By Type");
		// Category type 5 relabels the two radios as Taxi and Car.
		if (categoryType == 5) {
			radioOne.setText("Taxi");
			radioTwo.setText("Car");
		}
		layout.findViewById(R.id.refine_cuisine).setOnClickListener(new CuisineRefineToggleListener(this,
				(ImageView) layout.findViewById(R.id.refine_cuisine_image)));
		layout.findViewById(R.id.refine_neighbourhood).setOnClickListener(new NeighbourhoodRefineToggleListener(this,
				(ImageView) layout.findViewById(R.id.refine_neighbourhood_image)));
		layout.findViewById(R.id.price_layout).setOnClickListener(new PriceRangeExpandListener(this,
				(ImageView) layout.findViewById(R.id.price)));
		layout.findViewById(R.id.btnReset).setOnClickListener(new ResetFiltersListener(this, layout));
		layout.findViewById(R.id.btnDone).setOnClickListener(new ApplyRefineClickListener(this));
	}

	/** Places and needs: the radius, and for banks and ATMs the banks-only choice. */
	void showRadiusRefine() {
		View layout = showRefine("");
		// Only the radius row is left, plus the bank check for category 17.
		layout.findViewById(R.id.refine_sort).setVisibility(View.GONE);
		layout.findViewById(R.id.refine_cuisine).setVisibility(View.GONE);
		layout.findViewById(R.id.refine_neighbourhood).setVisibility(View.GONE);
		layout.findViewById(R.id.price_layout).setVisibility(View.GONE);
		CheckBox bankCheck = (CheckBox) layout.findViewById(R.id.check2);
		// The banks-only choice shows only when categoryId is "17".
		bankCheck.setVisibility(categoryId.equals("17") ? View.VISIBLE : View.GONE);
		layout.findViewById(R.id.btnReset).setOnClickListener(new RadiusNoneClickListener(this));
		layout.findViewById(R.id.btnDone).setOnClickListener(new BankFlagClickListener(this, bankCheck));
	}

	/** Shows the refine popup with its radius row bound; the callers wire the other sections. */
	private View showRefine(String firstListTitle) {
		View layout = inflater.inflate(R.layout.refine_listing, null);
		// The popup is focusable and fills the screen over a translucent black background.
		refinePopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 0, 0, 0)));
		// It is placed 60 pixels below the top of the listing's window.
		refinePopup.showAtLocation(listingList, Gravity.TOP, 0, 60);
		radioOne = (RadioButton) layout.findViewById(R.id.refine_radio1);
		radioTwo = (RadioButton) layout.findViewById(R.id.refine_radio2);
		refineCheck = (CheckBox) layout.findViewById(R.id.check1);
		refineCheck.setVisibility(View.GONE);
		refineList1 = (ListView) layout.findViewById(R.id.list_refine1);
		refineList2 = (ListView) layout.findViewById(R.id.list_refine2);
		priceRangeList = (ListView) layout.findViewById(R.id.list_refine3);
		cuisineLabel = (TextView) layout.findViewById(R.id.txt_refineChoose1);
		((TextView) layout.findViewById(R.id.list1_text)).setText(firstListTitle);
		layout.findViewById(R.id.refine_radiusLayout).setBackgroundColor(Color.parseColor(themeColor));
		// Each time the popup opens, the radius resets to the widest choice.
		recycleViews(layout);
		return layout;
	}

	/** Binds the radius row of the refine popup and selects its widest radius. */
	void recycleViews(View view) {
		radiusImages[0] = (ImageView) view.findViewById(R.id.img_refine_pt2Mi);
		radiusImages[1] = (ImageView) view.findViewById(R.id.img_refine_pt5Mi);
		radiusImages[2] = (ImageView) view.findViewById(R.id.img_refine_2Mi);
		radiusImages[3] = (ImageView) view.findViewById(R.id.img_refine_2plusMi);
		for (ImageView image : radiusImages) {
			image.setImageResource(R.drawable.btn_radius_selected);
		}
		// radiusIndex 4 becomes "&radius=5000" in updateRadiusParam.
		radiusIndex = 4;
		view.findViewById(R.id.lay_refine_pt2Mi).setOnClickListener(new RadiusOneClickListener(this));
		view.findViewById(R.id.lay_refine_pt5Mi).setOnClickListener(new RadiusTwoClickListener(this));
		view.findViewById(R.id.lay_refine_2Mi).setOnClickListener(new RadiusThreeClickListener(this));
		view.findViewById(R.id.lay_refine_2plusMi).setOnClickListener(new RadiusFourClickListener(this));
		view.findViewById(R.id.lay_refine_0mi).setOnClickListener(new RadiusNoneClickListener(this));
	}

	/** The radius part of the request, in miles; empty when no radius is chosen. */
	void updateRadiusParam() {
		// radiusIndex runs from 0 to 4. For example, 2 gives "&radius=0.5", and 4 gives 5000,
		// which stands for more than 2 miles.
		String[] miles = { "0.2", "0.5", "2", "5000" };
		radiusParam = radiusIndex > 0 ? "&radius=" + miles[radiusIndex - 1] : "";
	}

	/** Shows the loaded first-list (tab 1) or neighbourhood (tab 2) choices. */
	void updateListAdapter() {
		// An empty list leaves the adapter that was already set.
		if (activeTab == 1) {
			if (cuisines.size() > 0) {
				cuisineAdapter = new CategoryAdapter(this, cuisines, themeColor, cuisineLabel);
				refineList1.setAdapter(cuisineAdapter);
			}
		} else if (neighbourhoods.size() > 0) {
			neighbourhoodAdapter = new CategoryAdapter(this, neighbourhoods, themeColor, null);
			refineList2.setAdapter(neighbourhoodAdapter);
		}
	}

	/** As updateListAdapter, for a load that may end after its popup has closed. */
	void updateListAdapterSafe() {
		// Any exception is only logged, so a load that ends late cannot stop the screen.
		try {
			updateListAdapter();
		} catch (Exception e) {
			Logger.debug(logTag, "" + e);
		}
	}

	/** The checked price ranges, e.g. [{"PriceRange":"$$"}]; "" before the price list opens. */
	String buildPriceRangeJson() {
		try {
			JSONArray json = new JSONArray();
			for (Object item : priceRangeAdapter.getItems()) {
				if (((AttractionItem) item).isSelected()) {
					json.put(new JSONObject().put("PriceRange", ((AttractionItem) item).getName()));
				}
			}
			return json.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
