/*
 * Shows a list of attractions. onCreate builds widgetUrl from Global.attractionListUrl with a
 * limit of ten, the stored coordinates, the city and the user credentials, then calls
 * checkInternet(). onInternetConnected reuses the dining layout, titles it ATTRACTIONS and runs a
 * LoadAttractionsTask.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AttractionsList extends DivumActivity {

	ListView listView;
	Button backButton;
	TextView titleView;
	JSONArray itemsJson;
	List items = new ArrayList();
	LoadAttractionsTask loadTask;
	String widgetUrl = "";
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_dining);

		listView = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.txt_head);
		titleView.setText("ATTRACTIONS");
		backButton.setOnClickListener(new CloseListClickListener(this));

		loadTask = new LoadAttractionsTask(this);
		loadTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is tested first. A result of 222 reloads the list even when requestCode is
		// 789, and loadPreferences() runs only for request 789 with any other result code.
		if(resultCode == 222) {
			new LoadAttractionsTask(this).execute();
		} else if(requestCode==789) {
	        loadPreferences();
	    }
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Parameters are appended with '&', so Global.attractionListUrl must already hold the path
		// and the start of a query string.
		widgetUrl = "https://api.backend.example/" 
							+ Global.attractionListUrl
							+ "&limit=10"
							+ "&latitude=" 
							+ Global.latitude
							+ "&longitude="
							+ Global.longitude
							+ "&city=" 
							+ Global.cityName 
							+ "&city_name=" 
							+ Global.cityName
							+ "&fb_id=" 
							+ "&user_id=" 
							+ userId 
							+ "&AccessToken=" 
							+ token;
		getSupportActionBar().hide(); 
		checkInternet();
	}
}
