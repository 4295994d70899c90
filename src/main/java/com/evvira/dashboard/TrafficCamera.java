/*
 * Lists traffic cameras ten at a time, with search, map, bookmark and settings buttons. onCreate
 * builds the base URL from the token, user id, city and coordinates. onInternetConnected lays out
 * the screen and starts the first TrafficCameraLoadTask. parseCameraResponse records total_records
 * and appends cameras to both the cameras list and five Global lists. onEndReached requests the
 * next page, and a submitted search resets paging and all those lists before it reloads.
 */
package com.evvira.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.Logger;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficCamera extends DivumActivity implements TextView.OnEditorActionListener, OnEndReachedListener  {

	Button searchButton,mapButton,bookmarkButton,backButton, settingsButton;
	/**
	 * Read from the "Designated" extra. When false, the menu and the settings button are hidden
	 * and the title becomes a camera-picking prompt.
	 */
	boolean designated;
	LinearLayout menuLayout;
    /**
     * Starts true, which blocks onEndReached until other code clears it. onEndReached sets it true
     * again before each page request.
     */
    boolean loading = true;
    private LayoutInflater inflater;
    
    TextView titleText;
    ListView cameraList;
    PopupWindow searchPopup;
    TrafficCameraLoadTask cameraTask;

    String search = "", url = "", tag = "TrafficCamera";
    /**
     * totalRecords is -1 until the first response arrives. previousTotal is the child count at
     * which the last page was requested.
     */
    int totalRecords = -1, page = 1, previousTotal = 0;
    List cameras = new ArrayList();
    
	@Override
	public void onEndReached(int childCount){
		
		Logger.log(tag, "loading->"+loading+" |list.getChildCount()  "+childCount+" | previousTotal "+previousTotal);
		
		// fetch the next page of 10 once the list end has grown past the last seen count
		if(!loading && page*10 < totalRecords && childCount > previousTotal){
			// Example: with totalRecords 25, page 1 gives 10 < 25, so page 2 is fetched. At page
			// 3, 30 < 25 fails and no fourth request is made. Raising previousTotal stops one
			// end-of-list event from firing twice.
			previousTotal = childCount;
			loading = true;
			page++;			
			cameraTask = new TrafficCameraLoadTask(TrafficCamera.this);
			cameraTask.execute();
		}		
	}
	
	public void parseCameraResponse(JSONObject jsonObj) throws JSONException {
		
		// total_records must be a numeric string. Anything else makes parseInt throw
		// NumberFormatException, which this method does not catch.
		totalRecords = Integer.parseInt(jsonObj.getString("total_records"));
		
		// A count of zero or less skips reading "response", so an empty result need not contain
		// camera_array.
		if(totalRecords > 0){	
			JSONObject response = jsonObj.getJSONObject("response");  
			
			JSONArray cameraArray = response.getJSONArray("camera_array");
			for(int i=0;i<cameraArray.length();i++){
				JSONObject obj = cameraArray.getJSONObject(i);
				
				AttractionItem item = new AttractionItem();
				item.setTitle(Global.getHtmlText(obj, "title"));
				item.setCameraName(Global.getHtmlText(obj, "camera_name"));
				item.setLatitude(Global.getHtmlText(obj, "latitude"));
				item.setLongitude(Global.getHtmlText(obj, "longitude"));
				item.setLink(Global.getHtmlText(obj, "link"));
				item.setLink50(Global.getHtmlText(obj, "link_50"));
				item.setBookmarkFlag(Global.getHtmlText(obj, "bookmark_flag"));
				item.setLink90(Global.getHtmlText(obj, "link_90"));
				item.setDescription(Global.getHtmlText(obj, "description"));
				item.setTempdis(Global.getHtmlText(obj, "tempdis"));
				
				Global.eventsList.add(item.getLatitude());
				Global.venuesList.add(item.getLongitude());
				Global.newsList.add(" ");
				Global.headlinesList.add(item.getName());
				Global.trendingList.add(" ");
				
				Logger.log(tag, "latMap->"+Global.eventsList.get(i));
				cameras.add(item);
			}
		}
	}
	
	@Override
	public void onInternetConnected(){
		super.onInternetConnected();
		setContentView(R.layout.dashboard_traffic_camera);
		
		Bundle b = getIntent().getExtras();
		designated = b.getBoolean("Designated");
		searchButton = (Button) findViewById(R.id.btnSearch);
		mapButton = (Button) findViewById(R.id.btnMap);
		bookmarkButton = (Button)findViewById(R.id.btnBookmark);
		cameraList = (ListView) findViewById(R.id.list_listingPage);
		titleText = (TextView) findViewById(R.id.txtTitle);
		backButton = (Button) findViewById(R.id.btnBack);
		settingsButton = (Button) findViewById(R.id.btnSettings);
		
		searchButton.setText("Search");
		mapButton.setText("Map");
		bookmarkButton.setText("Bookmarked");
		titleText.setText("TRAFFIC CAMERAS");
		
		if(!designated){
			menuLayout = (LinearLayout) findViewById(R.id.layout_menu);
			menuLayout.setVisibility(View.GONE);
			
			settingsButton.setVisibility(View.GONE);
			titleText.setText("SELECT A CAMERA");
		}      	
		
		// themeColor and inflater are set here and read by showSearchPopup, so the popup works
		// only after this method has run.
		themeColor = "#616D7E";
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		searchButton.setBackgroundResource(R.drawable.btn_top_camera);
		mapButton.setBackgroundResource(R.drawable.btn_top_camera);
		bookmarkButton.setBackgroundResource(R.drawable.btn_top_camera);
		backButton.setOnClickListener(new CameraCloseListener(TrafficCamera.this));
		settingsButton.setOnClickListener(new TrafficCameraLoginClick(TrafficCamera.this));
		mapButton.setOnClickListener(new TrafficCameraMapClick(TrafficCamera.this));
		searchButton.setOnClickListener(new TrafficCameraRefreshClick(TrafficCamera.this));
		bookmarkButton.setOnClickListener(new TrafficCameraBookmarksClick(TrafficCamera.this));
		
		cameraTask = new TrafficCameraLoadTask(TrafficCamera.this);
		cameraTask.execute();		
	}
	
	protected void openSettings() {
		// With an empty cameras list, get(0) throws IndexOutOfBoundsException. onActivityResult
		// catches and prints it.
		Global.locationState = (AttractionItem) cameras.get(0);
		Intent i = new Intent();
		i.setClass(TrafficCamera.this, TrafficSettings.class);
		startActivity(i); 		
    }
	
	public void showSearchPopup(){
		
		View popupCont = inflater.inflate (R.layout.search_intermediate, null);		
        // The last argument makes the popup focusable, so the search box can take keyboard input.
        // The popup fills the screen over a black backdrop at alpha 55 of 255 and is placed 80
        // pixels below the top.
        searchPopup = new PopupWindow (popupCont, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        searchPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.argb(55, 0, 0, 0)));
        searchPopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 80);
        
        EditText searchBox = (EditText) popupCont.findViewById(R.id.edit_search); 
        Button backButton = (Button) popupCont.findViewById(R.id.btnClose);
        
        searchBox.setBackgroundColor(Color.parseColor(themeColor));
        searchBox.setOnEditorActionListener(TrafficCamera.this);
        backButton.setOnClickListener(new TrafficCameraDismissClick(TrafficCamera.this));   	
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try{
			// Result code 111 reopens the search popup whatever the request was. Otherwise,
			// request 234 reloads preferences and opens settings only when a user id is present.
			// Exceptions are printed, and super still runs afterwards.
			if(resultCode == 111){
				showSearchPopup();
			}else if(requestCode == 234){
				try{
					loadPreferences();
					if(userId.length() > 0)
						openSettings();
					else
						showLoginRequired();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onActivityResult(requestCode, resultCode, data);
		
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// page is left empty here. The limit of 10 matches the page*10 check in onEndReached.
		url = "http://api.metroguide.example/Camera/camerarss_updated.php?format=json&"+
				"api_key=YOUR_API_KEY&"+
				"AccessToken="+token+"&"+
				"fb_id=&"+
				"user_id="+userId+"&"+
				"city_name="+Global.cityName+"&"+
				"city="+Global.cityName+"&"+
				"limit=10&"+
				"page=&"+
				"width=500&"+
				"height=500&"+
				"latitude="+Global.latitude+"&"+
				"longitude="+Global.longitude;

		getSupportActionBar().hide();
		checkInternet();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String in = v.getText().toString();
		// Empty input only shows a toast. Input made only of spaces passes this check but trims to
		// an empty search term. Otherwise paging returns to its starting values and every list is
		// cleared, so earlier results do not mix with the new query.
		if(in.length() > 0){
			if(searchPopup != null)
				searchPopup.dismiss();
			
			page = 1;
			previousTotal = 0;
			totalRecords = -1;
			// Uri.encode percent-encodes the text, so "main st" becomes "main%20st". The leading
			// "&" lets the value be appended directly to a query string.
			search = "&search="+Uri.encode(in.trim());	
			
			Global.eventsList.clear();
			Global.venuesList.clear();
			Global.newsList.clear();
			Global.headlinesList.clear();
			Global.trendingList.clear();
			cameras.clear();
			
			cameraTask = new TrafficCameraLoadTask(TrafficCamera.this);
			cameraTask.execute();
		}else{
			Toast.makeText(getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
