/*
 * Shows a channel list for the current city. onCreate builds the request URL from Global.cityName,
 * hides the action bar and calls checkInternet. onInternetConnected then inflates the layout, sets
 * the header, wires the back button and starts a ChannelItemsLoadTask.
 */
package com.evvira.dashboard;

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

public class EvviRaChannel extends DivumActivity {

	ListView postsList;
	String url = "";
	ChannelItemsLoadTask loadTask;
	TextView headerText;
	List items = new ArrayList();
	JSONArray channels;
	int page = 0;
	Button backButton;
	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_dining);
		postsList = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);
		headerText = (TextView) findViewById(R.id.txt_head);
		headerText.setText("METRO CHANNEL");
		
		backButton.setOnClickListener(new ChannelCloseListener(EvviRaChannel.this));
		
		loadTask = new ChannelItemsLoadTask(EvviRaChannel.this);
		loadTask.execute();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Global.cityName is appended as it stands, without encoding, so it must already hold the
		// city before this activity is created.
		url = "http://api.metroguide.example/mcw_channel/get_channel_list.php?format=json&api_key=YOUR_API_KEY&city_name="+Global.cityName;

		getSupportActionBar().hide();
		checkInternet();
	}
}
