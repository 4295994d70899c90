/*
 * Sets up the traffic camera map screen. onCreate hides the action bar, inflates the layout, gives
 * the map, bookmarked and search buttons the camera button background, and sets the title. Each of
 * the back, settings, bookmarked, map and search buttons then gets its own click listener, and
 * every listener receives this activity. handler and refreshRunnable are created along with the
 * instance, before onCreate runs.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelor.utility.DivumMapActivity;
import com.brimefen.R;

public class TrafficCameraMap extends DivumMapActivity{
	
	 final String mapTitle = "Acme Map";
	 Button mapButton, bookmarkedButton, searchButton, backButton, settingsButton;
	 LinearLayout mapContainer;
	 TextView titleText;
	 int index = 0;
		double[] lats=null,lngs=null;
		String[] cameraNames = null;
		int selectedIndex = -1;
		
	    @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			getSupportActionBar().hide();
			setContentView(R.layout.dashboard_traffic_map);
			
			mapButton = (Button)findViewById(R.id.btnMap);
			bookmarkedButton = (Button)findViewById(R.id.btnBookmarked);
			searchButton = (Button)findViewById(R.id.btnSearch);
			backButton = (Button)findViewById(R.id.btnBack);
			settingsButton = (Button)findViewById(R.id.btnSettings);
			mapContainer = (LinearLayout)findViewById(R.id.layMapView);
			titleText = (TextView) findViewById(R.id.txt_title);
			
			mapButton.setBackgroundResource(R.drawable.btn_top_camera);
			bookmarkedButton.setBackgroundResource(R.drawable.btn_top_camera);
			searchButton.setBackgroundResource(R.drawable.btn_top_camera);
			titleText.setText("TRAFFIC CAMERA");

			backButton.setOnClickListener(new TrafficCameraMapCloseClick(TrafficCameraMap.this));
			settingsButton.setOnClickListener(new TrafficCameraMapSettingsClick(TrafficCameraMap.this));
			bookmarkedButton.setOnClickListener(new TrafficCameraMapBookmarksClick(TrafficCameraMap.this));
			mapButton.setOnClickListener(new TrafficCameraMapBackClick(TrafficCameraMap.this));
			searchButton.setOnClickListener(new TrafficCameraMapDoneClick(TrafficCameraMap.this));
		}
	    
	    /**
	     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
	     * normally the main thread, so anything posted to it runs there.
	     */
	    Handler handler = new Handler();
		final Runnable refreshRunnable = new TrafficCameraMapNoopTask(TrafficCameraMap.this);
}
