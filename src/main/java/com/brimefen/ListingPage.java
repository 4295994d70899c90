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
import android.widget.RelativeLayout;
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
 * Lists the venues of a category tile or sub-category, ten a page and nearest first. The refine
 * popup of the category (cuisine, neighbourhood, price, radius and sort) and the search popup
 * narrow the list; a row opens the venue's details.
 */
public class ListingPage extends DivumMapActivity implements TextView.OnEditorActionListener,
		OnEndReachedListener {

	final String logTag = "ListingPage";
	static final String listingUrl = "http://prod.citylistings.example/venue/get_venue_listing.php";
	String requestUrl = "";
	String categoryId = "", subCategoryId = "", categoryText = "";
	int categoryType = 1;
	LayoutInflater layoutInflater;
	/**
	 * totalRecords is -1 until a page reports its total. pageNumber counts from 1. previousTotal
	 * is the row count at the last page request.
	 */
	int totalRecords = -1, pageNumber = 1, previousTotal = 0;
	/**
	 * While this is true, onEndReached requests no further page.
	 */
	boolean loading = true;
	/** True while the list is the plain category listing, with no refine or search applied. */
	boolean isPlainListing = true;
	/**
	 * Once set, each flag makes loadListings add its part to the request.
	 */
	boolean refineRequested = false, searchRequested = false;
	/** The cuisine and the neighbourhood choices are fetched the first time their list opens. */
	boolean cuisinesPending = true, neighbourhoodsPending = true;
	List<Venue> itemList = new ArrayList<Venue>();
	ListView listingList;
	RelativeLayout loadingLayout;
	View loadingFooter;
	PageLoadTask loadTask;

	PopupWindow refinePopup;
	RadioButton radioOne, radioTwo;
	CheckBox refineCheck;
	/**
	 * There is one image for each radius choice 1 to 4, stored at index choice - 1.
	 */
	ImageView[] radiusImages = new ImageView[4];
	/** 0 for no radius, 1 to 4 for 0.2, 0.5, 2 and more than 2 miles. */
	int radiusIndex = 0;
	/** 1 while the cuisine list loads or shows, 2 for the neighbourhood list. */
	int activeRefineList = 1;
	ListView cuisineList, neighbourhoodList, priceRangeList;
	TextView cuisineTitle;
	CategoryAdapter cuisineAdapter, neighbourhoodAdapter, priceRangeAdapter;
	List<AttractionItem> cuisineItems = new ArrayList<AttractionItem>();
	List<AttractionItem> neighbourhoodItems = new ArrayList<AttractionItem>();
	List<AttractionItem> priceRanges = new ArrayList<AttractionItem>();
	/**
	 * radiusParam and searchKeyword are query parts that begin with "&". refineJson is either such
	 * a part or JSON text.
	 */
	String radiusParam = "", refineJson = "", extraParams = "", taxiParam = "", searchKeyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// There is no null check on the extras, so this screen must be started with them. A null
		// categoryText fails at toUpperCase below.
		categoryType = extras.getInt("categoryType");
		categoryId = extras.getString("categoryID");
		subCategoryId = extras.getString("subCategoryID");
		categoryText = extras.getString("categoryText");
		// A sub-category of "-1" means the whole category.
		if ("-1".equals(subCategoryId)) {
			subCategoryId = "";
		}
		getSupportActionBar().hide();
		setThemeColor(categoryType);
		setContentView(R.layout.listing_refine_less);
		layoutInflater = LayoutInflater.from(this);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
		listingList = (ListView) findViewById(R.id.list_listingPage);
		listingList.setOnItemClickListener(new ListItemClickListener(this));
		((Button) findViewById(R.id.btnBack)).setOnClickListener(new CloseListener(this));
		((Button) findViewById(R.id.btnMap)).setOnClickListener(new MapButtonListener(this));
		((Button) findViewById(R.id.btnRefine)).setOnClickListener(new RefineClickListener(this));
		((Button) findViewById(R.id.btnSearch)).setOnClickListener(new SearchPopupListener(this));
		TextView titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setTypeface(FontCache.getInstance().getMediumTypeface(this));
		titleView.setText(categoryText.toUpperCase());
		// The price choices are fixed. Each item's selection is read later by getPriceRangeJson.
		for (String price : new String[] { "$", "$$", "$$$", "$$$$" }) {
			AttractionItem item = new AttractionItem();
			item.setName(price);
			priceRanges.add(item);
		}
		setFooterVisible(false);
		trackScreen(getCategoryCode(), "Listing", "");
		checkInternet();
	}

	/** Loads the listing again; after an empty refine or search this is the plain listing. */
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		itemList.clear();
		loadListings();
	}

	/**
	 * Builds the request from the category and the refine and search choices, then loads its
	 * first page.
	 */
	void loadListings() {
		// Worked out again on every load, so clearing both request flags brings back the plain
		// listing.
		isPlainListing = !refineRequested && !searchRequested;
		// limit=10 must match the page size of 10 used in onEndReached. URLEncoder.encode here
		// uses the platform default charset.
		requestUrl = listingUrl + "?format=json&api_key=YOUR_API_KEY&limit=10"
				+ "&city_name=" + URLEncoder.encode(Global.cityName)
				+ "&latitude=" + Global.latitude + "&longitude=" + Global.longitude
				+ "&category_id=" + categoryId + "&sub_category_id=" + subCategoryId
				+ "&device_id=" + deviceId + "&user_id=" + userId;
		// Refine parts go in before the search part, so a search keeps any refine already in
		// force.
		if (refineRequested) {
			requestUrl += radiusParam + extraParams + taxiParam;
			// The bank choice is a query part already; the other refine choices are JSON text.
			if (refineJson.startsWith("&")) {
				requestUrl += refineJson;
			} else if (refineJson.length() > 0) {
				requestUrl += "&refine_json=" + URLEncoder.encode(refineJson);
			}
		}
		if (searchRequested) {
			requestUrl += searchKeyword;
		}
		// Paging restarts at page 1 with no known total, so onEndReached waits for the new first
		// page.
		pageNumber = 1;
		previousTotal = 0;
		totalRecords = -1;
		loading = true;
		// The list is cleared here as well, because refine and search call this method directly.
		itemList.clear();
		// A new task is made each time, because an AsyncTask can run only once.
		loadTask = new PageLoadTask(this);
		loadTask.execute();
	}

	/** Reads one page of venues into itemList; total_records tells how far paging goes. */
	void parseListingResponse(JSONObject json) throws JSONException {
		// A non-numeric total throws NumberFormatException, not JSONException.
		totalRecords = Integer.parseInt(json.getJSONObject("content").getString("total_records"));
		// With no records the item array is never read, so a reply without it still parses.
		if (totalRecords > 0) {
			JSONArray items = json.getJSONArray("item");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				Venue venue = new Venue();
				venue.setName(Global.getHtmlText(item, "Name"));
				venue.setAddress(Global.getHtmlText(item, "Address"));
				// As in the app's other venue lists, zip holds the latitude, imageUrl the
				// longitude and state the venue's master id.
				venue.setZip(Global.getHtmlText(item, "Latitude"));
				venue.setImageUrl(Global.getHtmlText(item, "Longitude"));
				venue.setState(Global.getHtmlText(item, "Mcw_Master_Id"));
				venue.setDistance(Global.getHtmlText(item, "distance"));
				itemList.add(venue);
			}
		}
	}

	// Loads the next page once the last row shows and more records are left.
	@Override
	public void onEndReached(int count) {
		// Example with 23 records: after page 1, 10 < 23 so page 2 loads; after page 2, 20 < 23 so
		// page 3 loads; after page 3, 30 is not below 23 and paging stops. The count check keeps
		// one row count from requesting twice.
		if (!loading && pageNumber * 10 < totalRecords && count > previousTotal) {
			previousTotal = count;
			loading = true;
			pageNumber++;
			loadTask = new PageLoadTask(this);
			loadTask.execute();
		}
	}

	void setFooterVisible(boolean visible) {
		// The footer view is looked up once and then reused.
		if (loadingFooter == null) {
			loadingFooter = findViewById(R.id.loading_more_footer);
		}
		loadingFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The category's name as the analytics and detail screens know it, e.g. "Bars_Pubs". */
	String getCategoryCode() {
		// Each run of other characters becomes one underscore, so "Bars & Pubs" gives "Bars_Pubs".
		return categoryText.replaceAll("[^A-Za-z0-9]+", "_");
	}

	/** Search popup: a keyword narrows the listing; empty text gets a message. */
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		String text = view.getText().toString().trim();
		if (text.length() > 0) {
			// The popup may never have been shown, so it can be null here.
			if (refinePopup != null) {
				refinePopup.dismiss();
			}
			searchRequested = true;
			// This replaces any earlier keyword. refineRequested is left as it is, so the refine
			// choices still apply.
			searchKeyword = "&search_flag=Y&search_key=" + URLEncoder.encode(text);
			loadListings();
		} else {
			Toast.makeText(getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
		}
		// Returning false lets the editor go on with its default handling of the action.
		return false;
	}

	/** Dining: sort, table booking, cuisine, neighbourhood, price and radius. */
	void showCuisineRefinePopup() {
		View layout = showRefine("By Cuisine");
		layout.findViewById(R.id.refine_cuisine).setOnClickListener(new ToggleRefineSectionOneListener(this,
				(ImageView) layout.findViewById(R.id.refine_cuisine_image)));
		layout.findViewById(R.id.refine_neighbourhood).setOnClickListener(new ToggleRefineSectionTwoListener(this,
				(ImageView) layout.findViewById(R.id.refine_neighbourhood_image)));
		layout.findViewById(R.id.price_layout).setOnClickListener(new PriceRangeToggleListener(this,
				(ImageView) layout.findViewById(R.id.price)));
		// Only the dining popup shows this check box again after showRefine hides it.
		refineCheck.setVisibility(View.VISIBLE);
		layout.findViewById(R.id.btnReset).setOnClickListener(new ResetFilterAltListener(this, layout));
		layout.findViewById(R.id.btnDone).setOnClickListener(new ListingApplyClickListener(this));
	}

	/** Coffee and services: sort, neighbourhood, price and radius. */
	void showNeighbourhoodRefinePopup() {
		View layout = showRefine("");
		layout.findViewById(R.id.refine_cuisine).setVisibility(View.GONE);
		layout.findViewById(R.id.refine_neighbourhood).setOnClickListener(new ToggleRefineSectionTwoAltListener(this,
				(ImageView) layout.findViewById(R.id.refine_neighbourhood_image)));
		layout.findViewById(R.id.price_layout).setOnClickListener(new PriceRangeTitledToggleListener(this,
				(ImageView) layout.findViewById(R.id.price)));
		layout.findViewById(R.id.btnReset).setOnClickListener(new ResetRefineListener(this, layout));
		layout.findViewById(R.id.btnDone).setOnClickListener(new ApplyRefineListener(this));
	}

	/** Nightlife, transit and shopping: sort (or taxi or car), type, neighbourhood, price, radius. */
	void showNightlifeRefinePopup() {
		View layout = showRefine("By Type");
		// For categoryType 5, the two sort buttons read Taxi and Car instead.
		if (categoryType == 5) {
			radioOne.setText("Taxi");
			radioTwo.setText("Car");
		}
		layout.findViewById(R.id.refine_cuisine).setOnClickListener(new CuisineToggleListener(this,
				(ImageView) layout.findViewById(R.id.refine_cuisine_image)));
		layout.findViewById(R.id.refine_neighbourhood).setOnClickListener(new NeighbourhoodToggleListener(this,
				(ImageView) layout.findViewById(R.id.refine_neighbourhood_image)));
		layout.findViewById(R.id.price_layout).setOnClickListener(new TogglePriceRefineListener(this,
				(ImageView) layout.findViewById(R.id.price)));
		layout.findViewById(R.id.btnReset).setOnClickListener(new ResetFilterListener(this, layout));
		layout.findViewById(R.id.btnDone).setOnClickListener(new ApplyRefineListener2(this));
	}

	/** Places and needs: the radius, and for banks and ATMs the banks-only choice. */
	void showRadiusPopup() {
		View layout = showRefine("");
		layout.findViewById(R.id.refine_sort).setVisibility(View.GONE);
		layout.findViewById(R.id.refine_cuisine).setVisibility(View.GONE);
		layout.findViewById(R.id.refine_neighbourhood).setVisibility(View.GONE);
		layout.findViewById(R.id.price_layout).setVisibility(View.GONE);
		CheckBox bankCheck = (CheckBox) layout.findViewById(R.id.check2);
		bankCheck.setVisibility(categoryId.equals("17") ? View.VISIBLE : View.GONE);
		layout.findViewById(R.id.btnReset).setOnClickListener(new SelectionResetListener(this));
		layout.findViewById(R.id.btnDone).setOnClickListener(new BankFlagListener(this, bankCheck));
	}

	/** Shows the refine popup with its radius row bound; the callers wire the other sections. */
	private View showRefine(String firstListTitle) {
		View layout = layoutInflater.inflate(R.layout.refine_listing, null);
		refinePopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		// A background drawable lets the popup be dismissed by back or an outside touch. Alpha 200
		// dims the list behind it.
		refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 0, 0, 0)));
		// The offset of 60 is in raw pixels.
		refinePopup.showAtLocation(listingList, Gravity.TOP, 0, 60);
		radioOne = (RadioButton) layout.findViewById(R.id.refine_radio1);
		radioTwo = (RadioButton) layout.findViewById(R.id.refine_radio2);
		refineCheck = (CheckBox) layout.findViewById(R.id.check1);
		// This check box is hidden for every popup, and only showCuisineRefinePopup shows it
		// again.
		refineCheck.setVisibility(View.GONE);
		cuisineList = (ListView) layout.findViewById(R.id.list_refine1);
		neighbourhoodList = (ListView) layout.findViewById(R.id.list_refine2);
		priceRangeList = (ListView) layout.findViewById(R.id.list_refine3);
		cuisineTitle = (TextView) layout.findViewById(R.id.txt_refineChoose1);
		((TextView) layout.findViewById(R.id.list1_text)).setText(firstListTitle);
		// themeColor must be text that Color.parseColor accepts, or this line throws.
		layout.findViewById(R.id.refine_radiusLayout).setBackgroundColor(Color.parseColor(themeColor));
		// Each popup starts at the widest radius, whatever was chosen last time.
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
			// All four images show as selected, which matches radiusIndex 4 below.
			image.setImageResource(R.drawable.btn_radius_selected);
		}
		// 4 is the widest choice, more than 2 miles, and it is sent as radius 5000.
		radiusIndex = 4;
		view.findViewById(R.id.lay_refine_pt2Mi).setOnClickListener(new RadiusSelectListener(this));
		view.findViewById(R.id.lay_refine_pt5Mi).setOnClickListener(new SelectionLevel2Listener(this));
		view.findViewById(R.id.lay_refine_2Mi).setOnClickListener(new SelectionLevel3Listener(this));
		view.findViewById(R.id.lay_refine_2plusMi).setOnClickListener(new SelectionLevel4Listener(this));
		view.findViewById(R.id.lay_refine_0mi).setOnClickListener(new SelectionResetListener(this));
	}

	/** The radius part of the request, in miles; empty when no radius is chosen. */
	void computeRadiusParam() {
		String[] miles = { "0.2", "0.5", "2", "5000" };
		// The array is read at radiusIndex - 1. For example, 2 gives "&radius=0.5" and 4 gives
		// "&radius=5000"; 0 gives no radius.
		radiusParam = radiusIndex > 0 ? "&radius=" + miles[radiusIndex - 1] : "";
	}

	/** Shows the loaded cuisine (list 1) or neighbourhood (list 2) choices. */
	void bindRefineAdapter() {
		if (activeRefineList == 1) {
			// With no loaded items, no adapter is bound.
			if (cuisineItems.size() > 0) {
				// Only the cuisine adapter gets the title view; the neighbourhood adapter gets
				// null.
				cuisineAdapter = new CategoryAdapter(this, cuisineItems, themeColor, cuisineTitle);
				cuisineList.setAdapter(cuisineAdapter);
			}
		} else if (neighbourhoodItems.size() > 0) {
			neighbourhoodAdapter = new CategoryAdapter(this, neighbourhoodItems, themeColor, null);
			neighbourhoodList.setAdapter(neighbourhoodAdapter);
		}
	}

	/** As bindRefineAdapter, for a load that may end after its popup has closed. */
	void bindRefineAdapterQuiet() {
		try {
			// The popup's views may be gone by the time a load ends, so failures are logged
			// instead of thrown.
			bindRefineAdapter();
		} catch (Exception e) {
			Logger.debug(logTag, "" + e);
		}
	}

	/** The checked price ranges, e.g. [{"PriceRange":"$$"}]; "" before the price list opens. */
	String getPriceRangeJson() {
		try {
			JSONArray json = new JSONArray();
			// priceRangeAdapter is null until the price list opens. The exception is caught below
			// and gives "".
			for (Object item : priceRangeAdapter.getItems()) {
				if (((AttractionItem) item).isSelected()) {
					json.put(new JSONObject().put("PriceRange", ((AttractionItem) item).getName()));
				}
			}
			// If no price is checked, this returns "[]", not "".
			return json.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
