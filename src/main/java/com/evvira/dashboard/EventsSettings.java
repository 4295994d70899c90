/*
 * Lists event categories for the user to choose from. onCreate builds requestUrl from the userId,
 * token and deviceId fields and from Global city and app values, then calls checkInternet.
 * onInternetConnected sets the layout and theme colour 6, and attaches a listener built around
 * this activity to the done button. It then runs LoadCategoriesTask2 with this activity, which
 * keeps the task in categoryTask.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.ixrelor.nonui.CategoryAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class EventsSettings extends DivumActivity {
	ListView categoryList;
	JSONArray categoryArray;
	String requestUrl = "";
	Button doneButton;
	List categories = new ArrayList();
	LoadCategoriesTask2 categoryTask;
	CategoryAdapter adapter;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_deals_category);

		setThemeColor(6);

		categoryList = (ListView) findViewById(R.id.list_category);
		doneButton = (Button) findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new SavePreferencesClickListener(this));

		categoryTask = new LoadCategoriesTask2(this);
		categoryTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The URL is built here, before checkInternet, because the task started in
		// onInternetConnected is created afterwards. The inherited user, token and device values
		// are captured as they stand at this moment.
		requestUrl="http://app.example/events/get_events_category_v2.php?format=json" +
				"&api_key=YOUR_API_KEY" +
				"&user_id="+ userId+"&access_token="+token+"&page=1&device_id="+
				deviceId+"&app_name="+Global.appName+"&app_version="+Global.appVersion+"&DeviceType="+Global.deviceModel+
				"&city_name="+Global.cityName+
				"&city="+Global.cityName+
				"&fb_id=&user_id="+userId;
		
		this.getSupportActionBar().hide();
		checkInternet();

	}
}
