/*
 * Shows the gas station held in Global.locationState: its name, four fuel prices rounded to cents,
 * address, phone and logo. It then starts LoadAmenitiesTask with a request URL built from the
 * station's name and address. onCreate clears five shared Global lists and calls checkInternet.
 * onInternetConnected sets the layout, wires the back, call and map listeners, fills the views,
 * and appends this station's latitude, longitude, description, name and id to those lists.
 * Pressing the back key reports result code 777 to the caller.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.net.URLEncoder;

import org.json.JSONArray;

public class GasDetails extends DivumMapActivity {
	TextView stationName;
	TextView regularLabel;
	TextView regularPrice;
	TextView midGradeLabel;
	TextView midGradePrice;
	TextView premiumLabel;
	TextView premiumPrice;
	TextView dieselLabel;
	TextView dieselPrice;
	TextView locationLabel;
	TextView locationDetails;
	LinearLayout amenitiesList;
	RelativeLayout amenitiesLayout;
	RelativeLayout mapLayout;
	JSONArray amenities;
	ImageView stationLogo;
	final String tag = "GasDetails";
	String requestUrl = "";
	/**
	 * Static, so the inflater is shared by every instance, and each connect overwrites it with
	 * this activity's inflater.
	 */
	static LayoutInflater inflater = null;
	TextView priceHeadText;
	Typeface regularTypeface; 

	ImageView backButton;
	int retryCount = 0;
	double[] fuelPrices = null;
	double[] fuelDistances = null;
	String[] fuelNames = null;
	Button callButton;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_gas_details);
		// Only the station name and address pass through URLEncoder, since they can contain spaces
		// or ampersands. The one-argument encode uses the platform default charset.
		requestUrl = "http://app.example/gas_api/get_gas_station_amentities.php?" +"format=json" +
				"&api_key=YOUR_API_KEY"+
				"&station_name="+URLEncoder.encode(Global.locationState.getName())+
				"&station_address="+URLEncoder.encode(Global.locationState.getAddress())+

				"&device_id="+ deviceId+"&app_name="+Global.appName+
				"&app_version="+Global.appVersion+			"&DeviceType="+Global.deviceModel+
				"&AccessToken="+token+
				"&fb_id=&user_id="+userId;
		inflater = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
		regularTypeface= FontCache.getInstance().getRegularTypeface(GasDetails.this);
		stationName =  (TextView) findViewById(R.id.txt_station_name);
		priceHeadText = (TextView) findViewById(R.id.txt_price_head);
		regularLabel = (TextView) findViewById(R.id.txt_reg);
		regularPrice = (TextView) findViewById(R.id.txt_reg_price);
		midGradeLabel = (TextView) findViewById(R.id.txt_mid);
		midGradePrice = (TextView) findViewById(R.id.txt_mid_price);
		premiumLabel = (TextView) findViewById(R.id.txt_prem);
		premiumPrice = (TextView) findViewById(R.id.txt_prem_price);
		dieselLabel = (TextView) findViewById(R.id.txt_diesel);
		dieselPrice = (TextView) findViewById(R.id.txt_diesel_price);
		locationLabel = (TextView) findViewById(R.id.txt_location);
		locationDetails = (TextView) findViewById(R.id.txt_location_details);
		amenitiesList = (LinearLayout) findViewById(R.id.lin_amenities);
		amenitiesLayout = (RelativeLayout) findViewById(R.id.rel_amenities);
		stationLogo = (ImageView) findViewById(R.id.img_logo);
		backButton = (ImageView) findViewById(R.id.btn_back);
		callButton = (Button) findViewById(R.id.btn_call);

		backButton.setOnClickListener(new GasDetailsCloseListener(this));
		callButton.setOnClickListener(new DialPhoneListener(this));
		mapLayout = (RelativeLayout) findViewById(R.id.rel_map);
		mapLayout.setOnClickListener(new OpenMapListener(this));
		
		// Any exception ends this block silently and leaves the later views unset. For example, a
		// regular price that is not a number throws NumberFormatException and leaves the other
		// three prices, the location, the phone and the logo untouched.
		try {
			stationName.setText(Global.locationState.getName());
			priceHeadText.setText("Prices");
			regularLabel.setText("Regular");	
			// Prices are rounded to two decimals
			regularPrice.setText("$"+Double.toString(((double)Math.round(Double.parseDouble(Global.locationState.getRegularPrice()) * 100) / 100)));
			midGradeLabel.setText("Mid-Grade");
			// Worked example: 3.4567 times 100 is 345.67, Math.round gives the long 346, and the
			// cast and division give 3.46. Double.toString drops trailing zeros, so 3.5 displays
			// as $3.5.
			midGradePrice.setText("$"+Double.toString(((double)Math.round(Double.parseDouble(Global.locationState.getMidGradePrice()) * 100) / 100)));
			premiumLabel.setText("Premium");
			premiumPrice.setText("$"+Double.toString(((double)Math.round(Double.parseDouble(Global.locationState.getPremiumPrice()) * 100) / 100)));
			dieselLabel.setText("Diesel");
			dieselPrice.setText("$"+Double.toString(((double)Math.round(Double.parseDouble(Global.locationState.getDieselPrice()) * 100) / 100)));
			locationLabel.setText("Location");			
			// The parts are joined with periods, giving address.city.state.zip.
			locationDetails.setText(Global.locationState.getAddress()+"."+
					Global.locationState.getCity()+"."+Global.locationState.getState()+"."+
					Global.locationState.getZipCode());
			callButton.setText(Global.locationState.getPhoneNumber());
			// The logo URL is stored as the view's tag before the image is loaded into it.
			stationLogo.setTag(Global.locationState.getLogoUrl());
			ImageLoader.getInstance().displayImage(Global.locationState.getLogoUrl(), stationLogo, MainApp.thumbOptions);
		} catch (Exception e) {
		}
		// These five appends sit outside the try block, so they run even when price parsing
		// failed. Because onCreate cleared the lists, index 0 of each list belongs to this
		// station.
		Global.eventsList.add(Global.locationState.getLatitude());
		Global.venuesList.add(Global.locationState.getLongitude());
		Global.newsList.add(Global.locationState.getDescription());
		Global.headlinesList.add(Global.locationState.getName());
		Global.trendingList.add(Global.locationState.getId());
		// The amenities task starts only after every view field above has been assigned.
		new LoadAmenitiesTask(this).execute();

	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		// Clearing the lists before checkInternet means they hold only entries appended by this
		// screen's onInternetConnected.
		Global.eventsList.clear();
		Global.venuesList.clear();
		Global.newsList.clear();
		Global.headlinesList.clear();
		Global.trendingList.clear();
		checkInternet();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The result is set before delegating, so the value is in place when the default back
			// handling finishes the activity.
			setResult(777);
		}
		return super.onKeyDown(keyCode, event);
	}
}
