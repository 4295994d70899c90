/*
 * Shows a dining list screen. onCreate builds one request URL from the shared Global location and
 * city values plus the inherited userId and token, hides the action bar and calls checkInternet.
 * The onInternetConnected override then inflates the layout, wires the back button and starts a
 * ListsLoadTask. onActivityResult either starts a fresh task or reloads preferences, depending on
 * the codes it receives.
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

public class DiningList extends DivumActivity {
	ListsLoadTask listsLoader;
	JSONArray lists;
	ListView listsView;
	Button backButton;
	String requestUrl = "";	
	int count = 0;
	List items = new ArrayList();

	@Override
	public void onInternetConnected() {

		super.onInternetConnected();
		setContentView(R.layout.dashboard_dining);		
		listsView = (ListView)findViewById(R.id.list_deals);
		backButton = (Button)findViewById(R.id.btnBack);
		backButton.setOnClickListener(new DiningListCloseListener(this));
	
	
		listsLoader = new ListsLoadTask(this);
		listsLoader.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The result code is tested before the request code, so a 222 result always starts a new
		// load. loadPreferences runs only for request 789 with some other result code.
		if (resultCode == 222) {
			new ListsLoadTask(this).execute();
		}
		else if (requestCode == 789) {
			loadPreferences();	 
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		requestUrl = "http://prod.india.appserver.example/" + Global.diningListUrl + "&limit=10" + "&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + "&city_name=" + Global.cityName + "&fb_id=&user_id=" + userId + "&AccessToken=" + token;
		getSupportActionBar().hide();
		checkInternet();
	}

}
