/*
 * Lists movies, theatres or a top-ten set for the current city, fetched in pages of 15 by
 * MovieListingTask. onCreate reads the category extras, clears the shared Global lists and calls
 * checkInternet. onInternetConnected then builds the url from listType, refine and search state,
 * resets paging, enables the buttons for the active tab and starts the first load. onEndReached
 * requests further pages, onEditorAction restarts the flow with a search term, and the refine
 * popup sets the radius or list filters that later feed the url.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.CategoryAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MovieListingPage extends DivumMapActivity implements TextView.OnEditorActionListener, OnEndReachedListener {
	final String pageName = "ListingPage";
	
	String url = "", categoryId = "", subCategoryId = "",categoryText = "";
	/**
	 * totalCount stays -1 until a result count is known, which blocks paging in onEndReached.
	 * categoryType is 1-based because onInternetConnected indexes buttonDrawables with
	 * categoryType-1, so a missing extra (0) fails there.
	 */
	int categoryType = 3,totalCount = -1;
	int pageNumber = 1,previousTotal = 0;
	/**
	 * Starts true so end-of-list events before the first page finishes are ignored.
	 */
	boolean loading = true; 
	List items = new ArrayList();
	MovieListingTask loadTask;
	CategoryAdapter refineAdapter1,refineAdapter2;
	/**
	 * 1 selects the movies url and buttons, 2 the theatres ones, and any other value the top-ten
	 * url.
	 */
	int listType = 1;
	int filterMode = 0;
    double[] latitudeValues = null, longitudeValues = null;
    String cityNames[] = null;
    // Search
    boolean searching = false;
    String searchParam = "";
    
    List firstItems = new ArrayList();
    List secondItems = new ArrayList();
    boolean refinedListing = false;
    /**
     * 1 or 2: which refine list showRefineItems fills.
     */
    int refineTab = 1;
    boolean enabledFirst = true, enabledSecond = true;
    
    ListView movieList, listRefine1, listRefine2;
    TextView titleText, chooseText1, chooseText2;
    Button mapButton, refineButton, moviesButton, theatersButton, top10Button, searchButton;
    PopupWindow refinePopup;
    String radiusQuery = "", refineQuery = "";
    int radiusIndex = 0;
    JSONArray results;
    Boolean refineByArea = true, refineByCuisine = true;
    LayoutInflater inflater;
    LinearLayout radiusLayout;
    /**
     * Index i of both arrays is the radius option whose layout tag is the string i, wired up in
     * recycleViews.
     */
    LinearLayout[] radiusLayouts = new LinearLayout[4];
    ImageView[] radiusIcons = new ImageView[4];
    
    boolean allowPaging = true;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.movies_listing);
        getSupportActionBar().hide();
        
        titleText = (TextView)findViewById(R.id.txt_title);
        titleText.setText("Movies".toUpperCase());
        
        mapButton = (Button)findViewById(R.id.btnMap);
        refineButton = (Button)findViewById(R.id.btnRefine);
        searchButton = (Button)findViewById(R.id.btnSearch);
        
        moviesButton = (Button)findViewById(R.id.btnMovies);
        theatersButton = (Button)findViewById(R.id.btnTheaters);
        top10Button = (Button)findViewById(R.id.btnTop10);
        
        Bundle extras = getIntent().getExtras();
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with these values.
		categoryType = extras.getInt("categoryType");
		categoryId = extras.getString("categoryID");
		subCategoryId = extras.getString("subCategoryID");
		categoryText = extras.getString("categoryText");
		 inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
        Global.clearLists();
        
        // Loading does not start here; it begins in onInternetConnected once checkInternet reports
        // a connection.
        checkInternet();
	}
    
    View.OnClickListener searchClickListener = new SearchPopupListener2(this);

    private void setupButtons(boolean set){
    	((Button)findViewById(R.id.btnBack)).setOnClickListener(new CloseListingListener(this));
        mapButton.setOnClickListener(new MapButtonListener2(this));
        searchButton.setOnClickListener(searchClickListener);
        refineButton.setOnClickListener(refineClickListener);
    }
    
    Handler uiHandler = new Handler();
    final Runnable loadRunnable = new EmptyRunnable3(this);
    
    /* Refine Listing Implementation */
    
    private void recycleViews(View view){
    	Logger.info("ListingPage", "initRadiusBtns");
    	// Opening the popup clears any earlier radius choice and shows every radius icon as
    	// unselected.
    	radiusIndex = 0;
		radiusIcons[0] = (ImageView)view.findViewById(R.id.img_refine_pt2Mi);
		radiusIcons[1] = (ImageView)view.findViewById(R.id.img_refine_pt5Mi);
		radiusIcons[2] = (ImageView)view.findViewById(R.id.img_refine_2Mi);
		radiusIcons[3] = (ImageView)view.findViewById(R.id.img_refine_2plusMi);
		radiusLayouts[0] = (LinearLayout)view.findViewById(R.id.lay_refine_pt2Mi);
		radiusLayouts[0].setTag("0");
		radiusLayouts[1] = (LinearLayout)view.findViewById(R.id.lay_refine_pt5Mi);
		radiusLayouts[1].setTag("1");
		radiusLayouts[2] = (LinearLayout)view.findViewById(R.id.lay_refine_2Mi);
		radiusLayouts[2].setTag("2");
		radiusLayouts[3] = (LinearLayout)view.findViewById(R.id.lay_refine_2plusMi);
		radiusLayouts[3].setTag("3");
		for(ImageView icon : radiusIcons){
			icon.setImageResource(R.drawable.btn_radius_unselected);
		}
		
		radiusLayouts[0].setOnClickListener(new RadiusOneClickListener3(this));
		radiusLayouts[1].setOnClickListener(new RadiusTwoClickListener3(this));
		radiusLayouts[2].setOnClickListener(new RadiusThreeClickListener3(this));
		radiusLayouts[3].setOnClickListener(new RadiusFourClickListener3(this));
		
		ImageView noneRadiusView = (ImageView)view.findViewById(R.id.lay_refine_0mi);
		// Tag -1 marks the no-radius choice, separate from the 0 to 3 tags above.
		noneRadiusView.setTag("-1");
		noneRadiusView.setOnClickListener(new RadiusNoneClickListener2(this));
    }
    
    View.OnClickListener refineClickListener = new ListingRefreshListener(this);
    
    final void showRefineItems(){
    	// Only the active tab is filled, and only from a non-empty list; a null or empty list
    	// leaves that ListView's previous adapter in place.
    	if(refineTab == 1){
    		if(firstItems != null && firstItems.size() > 0){
    			refineAdapter1 = new CategoryAdapter(this, firstItems, themeColor, chooseText1);
        		listRefine1.setAdapter(refineAdapter1);
    		}
    	}else if(refineTab == 2){
    		if(secondItems != null && secondItems.size() > 0){	
    			refineAdapter2 = new CategoryAdapter(this, secondItems, themeColor, chooseText2);
        		listRefine2.setAdapter(refineAdapter2);
    		}
    	}
    }
    
	@Override
	public void onEndReached(int total) {
		Logger.debug("ListingPage", "loading->" + loading + " |list.getChildCount()  " + total + " | previousTotal " + previousTotal);
        // Load the next page once the list has grown and more results remain
        if (!loading && (pageNumber * 15) < totalCount && total > previousTotal) {
        	// Example with totalCount 40: page 1 checks 15 < 40 and loads page 2, page 2 checks 30
        	// < 40 and loads page 3, and page 3 checks 45 < 40 and stops. Recording previousTotal
        	// makes repeated events at the same list length do nothing, and loading = true holds
        	// off further pages until it is cleared.
        	previousTotal = total;
            loading = true;
            pageNumber++;
            showProgress("Loading");
            loadTask = new MovieListingTask(this);
            loadTask.execute();
        }
    }
	
	@Override
	public void onInternetConnected(){
		super.onInternetConnected();

		// In refine mode paging is off and refineByCuisine, set by showRefinePopup, picks the
		// endpoint. True sends radiusQuery to the theatre refine url, false sends refineQuery to
		// the movie refine url. Otherwise listType picks a 15-row endpoint, and searchParam is
		// added only while searching, which also turns paging off.
		if(refinedListing){
			allowPaging = false;
			if(refineByCuisine)
				url = "http://api.example/movies/movies_theatres_refine_list.php?api_key=YOUR_API_KEY&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + radiusQuery;
			else
				url = "http://api.example/movies/movies_refine_list.php?api_key=YOUR_API_KEY&format=json&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + refineQuery;
		}else{
			allowPaging = !searching;
			if(listType == 1)
				url = "http://api.example/movies/movies_list.php?format=json&api_key=YOUR_API_KEY&limit=15&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + (searching ? searchParam : "");
			else if(listType == 2)
				url = "http://api.example/movies/movies_theatres_list.php?format=json&api_key=YOUR_API_KEY&limit=15&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + (searching ? searchParam : "");
			else
				url = "http://api.example/movies/movies_top_ten_list.php?format=json&api_key=YOUR_API_KEY&limit=15&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + (searching ? searchParam : "");
		}
		
		// The shared Global lists and this screen's results are emptied so the new first page
		// replaces old data instead of extending it.
		Global.eventsList.clear();
		Global.venuesList.clear();
		Global.newsList.clear();
		Global.headlinesList.clear();
		Global.trendingList.clear();
		results = new JSONArray();
		items.clear();
		
		// searching is cleared after the url is built, so a search term applies to this one
		// request and the next reconnect lists without it. Paging restarts at page 1 with
		// totalCount unknown.
		searching = false;
        totalCount = -1;
        pageNumber = 1;
        previousTotal = 0;
        loading = true;
        Global global = new Global();
        
        // Every button first gets the category drawable; the branches below override the disabled
        // ones with btn_three_disabled.
        refineButton.setBackgroundResource(global.buttonDrawables[categoryType-1]);
        mapButton.setBackgroundResource(global.buttonDrawables[categoryType-1]);
        searchButton.setBackgroundResource(global.buttonDrawables[categoryType-1]);
        
		// Movies: map off, refine by area. Theatres: all buttons on, refine by radius. Top ten:
		// every button off.
		if(listType == 1){
			refineButton.setClickable(true);
			refineButton.setEnabled(true);
			searchButton.setClickable(true);
			searchButton.setEnabled(true);
			mapButton.setClickable(false);
			mapButton.setEnabled(false);
			refineByArea = true;
			mapButton.setBackgroundResource(R.drawable.btn_three_disabled);
		}else if(listType == 2){
			refineButton.setClickable(true);
			refineButton.setEnabled(true);
			searchButton.setClickable(true);
			searchButton.setEnabled(true);
			mapButton.setClickable(true);
			mapButton.setEnabled(true);
			refineByArea = false;
		}else if(listType == 3){
			mapButton.setClickable(false);
			mapButton.setEnabled(false);
			refineButton.setClickable(false);
			refineButton.setEnabled(false);
			searchButton.setClickable(false);
			searchButton.setEnabled(false);
			mapButton.setBackgroundResource(R.drawable.btn_three_disabled);
			refineButton.setBackgroundResource(R.drawable.btn_three_disabled);
			searchButton.setBackgroundResource(R.drawable.btn_three_disabled);
		}
		
		moviesButton.setOnClickListener(new MoviesTabListener(this));
		theatersButton.setOnClickListener(new TheatersTabListener(this));
		top10Button.setOnClickListener(new TopTenTabListener(this));
		
		movieList = (ListView)findViewById(R.id.list_movieslistingPage);
		
		setupButtons(true);
		setThemeColor(categoryType);

        showProgress("Loading");
        loadTask = new MovieListingTask(this);
        loadTask.execute();
	}
    
    protected void showRefinePopup()
    {
    	try {
			// Returns early while a popup is already showing, so repeated taps do not stack
			// windows.
			if (refinePopup != null && refinePopup.isShowing()) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	View view = inflater.inflate(R.layout.refine_movie_list, null);
    	
    	// Focusable full-screen popup over a translucent black background (alpha 200 of 255),
    	// placed 60 pixels below the top of the window.
    	refinePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 0, 0, 0)));
		refinePopup.showAtLocation(getWindow().getDecorView(),Gravity.TOP,0,60);
		
		listRefine1 = (ListView)view.findViewById(R.id.list_refine1);
		listRefine2 = (ListView)view.findViewById(R.id.list_refine2);
		
		chooseText1 = (TextView)view.findViewById(R.id.txt_refineChoose1);
		chooseText2 = (TextView)view.findViewById(R.id.txt_refineChoose2);
		
		radiusLayout = (LinearLayout)view.findViewById(R.id.refine_radiusLayout);
		
		ImageView cuisineImage = (ImageView)view.findViewById(R.id.refine_cuisine_image);
		ImageView neighbourhoodImage = (ImageView)view.findViewById(R.id.refine_neighbourhood_image);
		
		Button btnReset = (Button)view.findViewById(R.id.btnReset);
		btnReset.setOnClickListener(new ResetSelectionListener(this));  
		
		recycleViews(view);
		
		((Button)view.findViewById(R.id.btnDone)).setOnClickListener(new RefineApplyListener(this));
		
		RelativeLayout cuisineLayout = (RelativeLayout)view.findViewById(R.id.refine_cuisine);
		cuisineLayout.setOnClickListener(new RefinePanelOneToggleListener(this, neighbourhoodImage));
		
		RelativeLayout neighbourhoodLayout = (RelativeLayout)view.findViewById(R.id.refine_neighbourhood);
		neighbourhoodLayout.setOnClickListener(new RefinePanelTwoToggleListener(this, cuisineImage));
		
		// refineByArea, set per tab in onInternetConnected, decides the panels. Area shows the two
		// list panels and sets refineByCuisine false. Otherwise only the radius row shows and
		// refineByCuisine becomes true, which onInternetConnected reads to pick the refine
		// endpoint.
		if(refineByArea){
			refineByCuisine = false;
			cuisineLayout.setVisibility(View.VISIBLE);
			neighbourhoodLayout.setVisibility(View.VISIBLE);
			radiusLayout.setVisibility(View.GONE);
		}else{
			refineByCuisine = true;
			radiusLayout.setVisibility(View.VISIBLE);
			cuisineLayout.setVisibility(View.GONE);
			neighbourhoodLayout.setVisibility(View.GONE);
		}
		// themeColor must be a colour string that Color.parseColor accepts, otherwise it throws
		// IllegalArgumentException.
		cuisineLayout.setBackgroundColor(Color.parseColor(themeColor));
		neighbourhoodLayout.setBackgroundColor(Color.parseColor(themeColor));
		radiusLayout.setBackgroundColor(Color.parseColor(themeColor));
    }
    
    void buildRadiusQuery(){
    	// Index 0 means no radius filter and leaves the query empty. Indexes 1 to 4 map to 0.2,
    	// 0.3, 2 and 5, and any larger index keeps the default 5. Example: radiusIndex 3 gives
    	// &radius_flag=Y&radius_value=2.
    	radiusQuery = "";
    	String radius = "5";
    	if(radiusIndex > 0){
    		if(radiusIndex == 1){
    			radius = "0.2";
    		}else if(radiusIndex == 2){
    			radius = "0.3";
    		}else if(radiusIndex == 3){
    			radius = "2";
    		}else if(radiusIndex == 4){
    			radius = "5";
    		}
    		radiusQuery = "&radius_flag=Y&radius_value=" + radius;
    	}
    }
    
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A non-empty term dismisses the popup, stores an encoded search parameter and reruns
		// checkInternet, so onInternetConnected rebuilds the url with it. An empty term only shows
		// a toast.
		String search = v.getText().toString();
		if(search.length() > 0){
			if(refinePopup != null)
				refinePopup.dismiss();
			searching = true;
			// The one-argument encode uses the platform default charset; for example, "star wars"
			// becomes &search=star+wars.
			searchParam = "&search=" + URLEncoder.encode(search);
			Global.clearLists();
			checkInternet();
		}else{
			Toast.makeText(getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
		}
		// Returning false leaves the event unconsumed, so the default editor action still runs.
		return false;
	}
}
