/*
 * Lists the user's bookmarked traffic cameras. onCreate builds a request URL from the device id,
 * the app and city globals, the access token and the user id, then calls checkInternet.
 * onInternetConnected reads the "bookmarked" and "heading" extras, shows the heading in upper case
 * and starts a BookmarkedLoadTask. parseCameras turns a response into AttractionItem objects and
 * also copies their coordinates and names into shared Global lists.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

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

public class TrafficBookmarked extends DivumActivity implements OnEndReachedListener  {
	
	ListView list;
	TextView titleText;
	Button backButton;
	BookmarkedLoadTask loadTask;
	String tag = "TrafficBookmarked", url = "";
	boolean bookmarked = true;
	String heading = "";
	/**
	 * Raw list of AttractionItem. parseCameras appends to it and nothing here clears it, so a
	 * second parse adds to the earlier entries.
	 */
	List cameras = new ArrayList();



	/**
	 * Empty, so reaching the end of the list never loads more bookmarks.
	 */
	@Override
	public void onEndReached(int childCount){
		
	}
	
	/**
	 * Expects the shape {"response": {"camera_array": [...]}}. A missing key throws JSONException
	 * to the caller, possibly after some items have already been added.
	 */
	public void parseCameras(JSONObject jsonObj) throws JSONException {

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
			item.setLink90(Global.getHtmlText(obj, "link_90"));
			item.setDescription(Global.getHtmlText(obj, "description"));
			
			// Each camera adds one entry to each of five Global lists: latitude, longitude, name,
			// and two single-space placeholders. The lists therefore grow together in step.
			Global.eventsList.add(item.getLatitude());
			Global.venuesList.add(item.getLongitude());
			Global.newsList.add(" ");
			Global.headlinesList.add(item.getName());
			Global.trendingList.add(" ");
			
			Logger.log(tag, "latMap->"+Global.eventsList.get(i));
			cameras.add(item);
		} 
	}
	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_traffic_bookmarked);
	
		Bundle b = getIntent().getExtras();
		bookmarked = b.getBoolean("bookmarked");
		heading = b.getString("heading");
		
		list = (ListView) findViewById(R.id.list_listingPage);
		titleText = (TextView) findViewById(R.id.txtTitle);
		backButton = (Button)findViewById(R.id.btnBack);
		
		// If the "heading" extra is absent, heading is null and toUpperCase throws.
		titleText.setText(heading.toUpperCase());

		backButton.setOnClickListener(new BookmarkedCloseListener(TrafficBookmarked.this));
		
		loadTask = new BookmarkedLoadTask(TrafficBookmarked.this);
		loadTask.execute();	
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();
		
		url = "http://api.metroguide.example/"+
				"Camera/get_user_camera_bookmark_list.php?format=json&"+
				"api_key=YOUR_API_KEY&"+
				"device_id="+deviceId+"&"+
				"app_name="+Global.appName+"&"+
				"app_version="+Global.appVersion+"&"+
				"DeviceType="+Global.deviceModel+"&"+
				"city_name="+Global.cityName+"&"+
				"city="+Global.cityName+"&"+
				"AccessToken="+token+"&"+
				"fb_id=&"+
				"user_id="+userId;

		checkInternet();
	}
}
