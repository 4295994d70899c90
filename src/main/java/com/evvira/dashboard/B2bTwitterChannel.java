/*
 * Shows a community's Twitter channel feed in the dining list layout, titled by the
 * "clickthrough_title" extra and loaded by a TwitterChannelTask. Unlike the Facebook screen,
 * feedUrl is built in onInternetConnected rather than in onCreate, so it is recomputed from
 * current preferences every time that method runs.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class B2bTwitterChannel extends DivumActivity {

	ListView listView;
	Button backButton;
	TextView titleView;
	JSONArray itemsJson;
	List<AttractionItem> items = new ArrayList<AttractionItem>();
	TwitterChannelTask loadTask;
	String feedUrl = "";
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_dining);

		// Assigned before the task is created and started. The eight positional arguments must
		// line up with the specifiers in Global.twitterChannelUrl, and missing preferences become
		// empty strings except the community key, which becomes null.
		feedUrl = String.format(Global.twitterChannelUrl, 
									preferences.getString("community_key", null), 
									preferences.getString("DeviceID", ""), 
									Global.deviceModel, 
									Global.cityName, 
									preferences.getString("city_id", ""), 
									preferences.getString("token", ""), 
									preferences.getString("FB_Userid", ""), 
									preferences.getString("userid", ""));
		
		listView = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.txt_head);

		Bundle b = getIntent().getExtras();
		String title = b.getString("clickthrough_title");
		titleView.setText(title);
		backButton.setOnClickListener(new TwitterChannelBackListener(this));

		loadTask = new TwitterChannelTask(this);
		loadTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide(); 
		checkInternet();
	}
}
