/*
 * Sets up a screen that lists featured deals for the current location. onCreate builds the request
 * URL and then calls checkInternet. onInternetConnected inflates the list, wires the back button,
 * the settings button and list taps to listeners, and starts a LoadDealsTask. Results that come
 * back to this activity either reload the deals or, for request code 789, reload preferences and
 * open the category screen when a user id is present.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Deals extends DivumActivity {

	ListView dealsList;
	JSONArray dealsArray;
	LoadDealsTask dealsTask;
	String url = "";
	Button backButton;
	Button settingsButton;
	int selectedIndex = 0;

	List deals = new ArrayList();

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_deals);
		dealsList = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);
		settingsButton = (Button) findViewById(R.id.btnSettings);
		backButton.setOnClickListener(new CloseDealsClickListener(this));
		settingsButton.setOnClickListener(new DealsActionClickListener(this));
		dealsList.setOnItemClickListener(new DealsItemClickListener(this));
		dealsTask = new LoadDealsTask(this);
		dealsTask.execute();
	}

	/**
	 * Opens DealsCategory for a result with request code 333, so its answer arrives in
	 * onActivityResult.
	 */
	protected void openCategories() {
		Intent intent = new Intent();
		intent.setClass(this, DealsCategory.class);
		startActivityForResult(intent, 333);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is tested before the request code, so a 222 result reloads the deals
		// whatever request it answers. The 789 branch runs only for other result codes.
		if (resultCode == 222) {
			buildUrl();
			new LoadDealsTask(this).execute();
		}else if(requestCode==789){
			loadPreferences();
			if(userId.length()>0){
				openCategories();
			}else{
				showToast("Please login to use this feature.");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URL is built here, before checkInternet, and again for the user signed in now before
		// a reload for new categories.
		buildUrl();
		getSupportActionBar().hide();
		checkInternet();
	}

	void buildUrl() {
		url = "https://api.service.example/deals/generic_deals_featured.php?format=json&api_key=YOUR_API_KEY&limit=10"
					+ "&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + "&city_name="
					+ Global.cityName + "&fb_id=&user_id=" + userId + "&AccessToken=" + token;
	}
}
