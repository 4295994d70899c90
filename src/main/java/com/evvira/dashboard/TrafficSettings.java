/*
 * Lets the user pick a camera type and save it as a camera bookmark. onCreate builds typeUrl from
 * the device, app, city and login values. onInternetConnected wires three check boxes and the save
 * button, then starts TrafficSettingsLoadTask. A camera chosen in another activity returns through
 * onActivityResult. saveBookmark then builds bookmarkUrl from the type, camera URL and camera name
 * and runs TrafficSettingsSaveTask.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.net.URLEncoder;

import org.json.JSONObject;

public class TrafficSettings extends DivumActivity  {

	Button backButton, saveButton;
	/**
	 * camUrl and camName come from onActivityResult. selectedType decides which check box is
	 * ticked when a camera comes back.
	 */
	String typeUrl = "", bookmarkUrl = "", cameraType = "", selectedType = "", camUrl = "", camName = "";
	JSONObject response;
	CheckBox typeOneCheck, typeTwoCheck, typeThreeCheck;
	boolean camSelected = false;
	
	TrafficSettingsLoadTask loadTask;
	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		
		setContentView(R.layout.dashboard_traffic_settings);
		backButton = (Button) findViewById(R.id.btnBack);
		saveButton = (Button) findViewById(R.id.btnSave);
		typeOneCheck = (CheckBox) findViewById(R.id.check1);
		typeTwoCheck = (CheckBox) findViewById(R.id.check2);
		typeThreeCheck = (CheckBox) findViewById(R.id.check3);
		
		backButton.setOnClickListener(new TrafficSettingsCloseClick(TrafficSettings.this));
		typeOneCheck.setOnClickListener(new TrafficSettingsNearbyClick(TrafficSettings.this));
		typeTwoCheck.setOnClickListener(new TrafficSettingsBookmarkedClick(TrafficSettings.this));
		typeThreeCheck.setOnClickListener(new TrafficSettingsDesignatedClick(TrafficSettings.this));
		saveButton.setOnClickListener(new TrafficSettingsApplyClick(TrafficSettings.this));
		
		loadTask = new TrafficSettingsLoadTask(TrafficSettings.this);
		loadTask.execute();		
	}

	public void saveBookmark() {
		// The one-argument URLEncoder.encode uses the platform default charset and turns spaces
		// into '+'. Only camUrl and camName are encoded; the other values are appended unchanged.
		// bookmarkUrl is assigned before the save task starts.
		bookmarkUrl = "http://api.metroguide.example/user_mi/user_camera_bookmark.php?&"+
				"api_key=YOUR_API_KEY&"+
				"bflag=Y&"+
				"camera_type="+cameraType+"&"+
				"camera_url="+URLEncoder.encode(camUrl)+"&"+
				"camera_name="+URLEncoder.encode(camName)+"&"+
				"city="+Global.cityName+"&"+
				"device_id="+deviceId+"&"+
				"app_name="+Global.appName+"&"+
				"app_version="+Global.appVersion+"&"+
				"DeviceType="+Global.deviceModel+"&"+
				"city_name="+Global.cityName+"&"+
				"AccessToken="+token+"&"+
				"fb_id=&"+
				"user_id="+userId;
		new TrafficSettingsSaveTask(TrafficSettings.this).execute();			
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 222 carries the picked camera. selectedType "2" or "3" ticks the matching
		// box, and any other value ticks none. A null data intent throws before camSelected is
		// set, and the error is ignored.
		if(resultCode == 222){
			try {
				camUrl = data.getStringExtra("camUrl");				
				camName = data.getStringExtra("camName");
				camSelected = true;

				if(selectedType.equals("2"))
					typeTwoCheck.setChecked(true);
				else if(selectedType.equals("3"))
					typeThreeCheck.setChecked(true);
			} catch (Exception e) {
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();	
		
		typeUrl = "http://api.metroguide.example/Camera/get_user_camera_type.php?"+
				"api_key=YOUR_API_KEY&"+
				"device_id="+deviceId+"&"+
				"app_name="+Global.appName+"&"+
				"app_version="+Global.appVersion+"&"+
				"DeviceType="+Global.deviceModel+"&"+
				"city="+Global.cityName+"&"+
				"city_name="+Global.cityName+"&"+
				"AccessToken="+token+"&"+
				"fb_id=&"+
				"user_id="+userId;		
		
		checkInternet();
	}

}
