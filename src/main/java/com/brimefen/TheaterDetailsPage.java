/*
 * Shows the details of one venue taken from Global.userProfile: title, street, distance and full
 * address, plus sections with listeners for map, call, share and problem reports. onCreate binds
 * every view and listener, then starts TheaterShowListTask to fill the list. callPhone opens the
 * dialer, and callNah opens Nah_ReviewPage with the venue's house_id, name and the chosen issue.
 */
package com.brimefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.HeightListView;
import com.ixrelor.utility.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TheaterDetailsPage extends DivumMapActivity  {

	final String TAG = "DetailsPage3";
	
	boolean whereShown = false;
	boolean nahShown = false;
	boolean wowShown = false;
	
	boolean whenShown = false;
	
	List items = new ArrayList();
	
	TextView titleView;
	TextView whereTitleView;
	TextView distanceView;
	TextView whereLocationView;
	RelativeLayout whereLayout;
	RelativeLayout whenLayout;
	RelativeLayout wowLayout;
	RelativeLayout nahLayout;
	RelativeLayout whereHideLayout;
	RelativeLayout whenHideLayout;
	RelativeLayout wowHideLayout;
	RelativeLayout nahHideLayout;
	Button callButton;
	Button mapButton;
	JSONObject detailsJson;
	String nahFlag = "N";
	HeightListView detailsList;
	String defaultDistance ="9999";
	Integer categoryType = 0;
	
	List rowItems = new ArrayList();

	String houseId="";
	/**
	 * Switches between VISIBLE and GONE, so a hidden view takes up no layout space.
	 */
	void setViewVisible(View v,boolean visible){
		if(visible){
			v.setVisibility(View.VISIBLE);
		}else{
			v.setVisibility(View.GONE);
		}
	}
	
	
	void callPhone(String phoneNumber) {
		// Surrounding spaces are trimmed before the number is put in the URI, e.g. " 555 0100 "
		// gives "tel:555 0100".
		final String telUri = "tel:" + phoneNumber.trim();
		
		Logger.debug(TAG, "phoneNumber->"+phoneNumber);
		
		 // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		 // call, so no call permission is needed.
		 Intent intent =new Intent(Intent.ACTION_DIAL,Uri.parse(telUri));
	        startActivity(intent);
	}
	protected void callNah(String issue) {
		Logger.debug(TAG, "call NAH -- "+issue);
		Intent i = new Intent();
        Bundle iBundle = new Bundle();
        iBundle.putBoolean("nah", true);
        // The venue's house_id is passed under the key Mcw_Master_Id.
        iBundle.putString("Mcw_Master_Id", Global.getHtmlText(detailsJson, "house_id"));
        iBundle.putString("issue", issue);
        try {
        	iBundle.putString("name", Global.getHtmlText(detailsJson, "name"));
        } catch (Exception e) {
        	e.printStackTrace();
        }
        i.putExtras(iBundle);
        // The target class is resolved against the application context, but startActivity runs on
        // this activity, so no new-task flag is needed.
        i.setClass(getApplication(), Nah_ReviewPage.class);
		startActivity(i);
	}
	
	/**
	 * Binds each of the three report options in the hidden section to its own listener.
	 */
	protected void setNahHideListeners() {
		TextView nahHide = (TextView)findViewById(R.id.txt_nah_hide1);
		nahHide.setOnClickListener(new IncorrectNameListener(this));
		nahHide = (TextView)findViewById(R.id.txt_nah_hide2);
		nahHide.setOnClickListener(new TheaterClosedClickListener(this));
		nahHide = (TextView)findViewById(R.id.txt_nah_hide3);
		nahHide.setOnClickListener(new DuplicateVenueListener(this));
	}
	
	void setShareListener(){
		Button wowShare = (Button)findViewById(R.id.btn_wow_hide1_share);
		wowShare.setOnClickListener(new ShareVenueListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.details_theater);	
		getSupportActionBar().hide();
		
		// detailsJson refers to the same object as Global.userProfile, so a change made through
		// either reference is visible through both.
		detailsJson=Global.userProfile;
		
		Bundle bi=this.getIntent().getExtras();
		
		// getExtras must not be null, so the screen has to be started with extras; a missing
		// categoryType reads as 0.
		categoryType = bi.getInt("categoryType");
		try {
			// getString throws when house_id is absent, and houseId then stays empty.
			houseId = Global.userProfile.getString("house_id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Button btn = (Button)findViewById(R.id.btn_back);
		btn.setOnClickListener(new TheaterCloseListener(this));
		whereLayout = (RelativeLayout)findViewById(R.id.rel_where);
		whenLayout = (RelativeLayout)findViewById(R.id.rel_when);
		wowLayout = (RelativeLayout)findViewById(R.id.rel_wow);
		nahLayout = (RelativeLayout)findViewById(R.id.rel_nah);
		
		whereHideLayout = (RelativeLayout)findViewById(R.id.rel_where_hide);
		whenHideLayout = (RelativeLayout)findViewById(R.id.rel_when_hide);
		wowHideLayout = (RelativeLayout)findViewById(R.id.rel_wow_hide);
		nahHideLayout = (RelativeLayout)findViewById(R.id.rel_nah_hide);
		
		titleView = (TextView)findViewById(R.id.txt_title);
		whereTitleView = (TextView)findViewById(R.id.txt_where_title);
		distanceView = (TextView)findViewById(R.id.txt_distance);
		whereLocationView =  (TextView)findViewById(R.id.txt_where_location);
		
		whereLayout.setOnClickListener(new ToggleSectionOneListener(this));
		whenLayout.setOnClickListener(new ToggleSectionTwoListener(this));
		whereHideLayout.setOnClickListener(new LocationMapListener(this));
		
		setShareListener();
		
		wowLayout.setOnClickListener(new ToggleSectionThreeListener(this));
		setNahHideListeners();//for nah dialog listeners
		nahLayout.setOnClickListener(new ToggleSectionFourListener(this));
		
		
		callButton = (Button)findViewById(R.id.btnCall);
		mapButton = (Button)findViewById(R.id.btnMap);
		callButton.setOnClickListener(new CallPhoneListener(this));
		mapButton.setOnClickListener(new LocationMapAltListener(this));
			
		detailsList = (HeightListView)findViewById(R.id.mylist);
		titleView.setText(Global.getHtmlText(detailsJson,"name"));
		whereTitleView.setText(Global.getHtmlText(detailsJson, "street"));
		String distance = Global.getHtmlText(detailsJson, "distance");
		// The distance text is cut to at most five characters, e.g. "1.234567" shows as "1.234 mi"
		// and "0.8" as "0.8 mi".
		distanceView.setText(distance.substring(0, Math.min(5, distance.length()))+" mi");
		whereLocationView.setText(Global.getHtmlText(detailsJson, "street")+", "+Global.getHtmlText(detailsJson, "city")+", "+Global.getHtmlText(detailsJson, "state")+", "+Global.getHtmlText(detailsJson, "zip"));
		// The list task starts last, after every view and listener exists.
		new TheaterShowListTask(this).execute(new Void[0]);
	}
	
}
