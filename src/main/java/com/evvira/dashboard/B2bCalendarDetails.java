/*
 * Shows one community calendar event. onCreate copies the event name, description, start date,
 * start time and optional end time from the launching intent's extras into fields, then calls
 * checkInternet(). onInternetConnected lays out the screen, shows the community banner only when
 * Global.isCommunitySet is true, fills the text views, and attaches back and add-to-calendar click
 * listeners.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumMapActivity;
import com.brimefen.MainApp;
import com.brimefen.R;

public class B2bCalendarDetails extends DivumMapActivity{
	
	private Button backButton;
	String eventName, eventDesc, fromDate, fromTime, toTime;
	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_b2b_calendar_details);

		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BackClickListener(this));

		LinearLayout topCommunity = (LinearLayout) findViewById(R.id.top_community);
		ImageView commImage = (ImageView) findViewById(R.id.top_community_img);
		// Global.communityLogo serves both as the image tag and as the image source here.
		if(Global.isCommunitySet==true) {
			topCommunity.setVisibility(View.VISIBLE);
			commImage.setTag(Global.communityLogo);
		    ImageLoader.getInstance().displayImage(Global.communityLogo, commImage, MainApp.thumbOptions);
		} else {
			topCommunity.setVisibility(View.GONE);
		}
		
		TextView eventName_tv = (TextView)findViewById(R.id.event_name);
		TextView eventDesc_tv = (TextView)findViewById(R.id.event_desc);
		TextView fromDate_tv = (TextView)findViewById(R.id.from_date);
		TextView fromTime_tv = (TextView)findViewById(R.id.from_time);
		eventName_tv.setText(eventName);
		eventDesc_tv.setText(eventDesc);
		fromDate_tv.setText(fromDate);
		// An empty or missing end time shows the start time alone. Otherwise both are joined, so
		// "10:00" and "11:30" display as "10:00 - 11:30".
		if(toTime!=null && toTime.length()>0) {
			fromTime_tv.setText(fromTime+" - "+toTime);
		} else {
			fromTime_tv.setText(fromTime);
		}
		
		ImageView addCalendar = (ImageView)findViewById(R.id.add_calendar);
		addCalendar.setOnClickListener(new AddToCalendarClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with them or the first getString call throws.
		Bundle b = getIntent().getExtras();
		getSupportActionBar().hide(); 
		eventName = b.getString("event_name");
		eventDesc = b.getString("event_desc");
		fromDate = b.getString("from_date");
		fromTime = b.getString("from_time");
		toTime = b.getString("to_time");
		checkInternet();
	}
}
