/*
 * Shows a list screen for adding dashboard widgets: onCreate assembles widgetUrl from the user id,
 * token, device id and Global app and city values, then calls checkInternet(). onInternetConnected
 * inflates the layout, wires the done button and starts a LoadWidgetsTask that is handed this
 * activity. The fields are package-private, so the task and click listener in this package can
 * reach the list, the URL and the item state.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddMore extends DivumActivity {

	ListView addMoreList;
	Button doneButton;
	JSONArray itemsJson;
	List items = new ArrayList();
	LoadWidgetsTask loadTask;
	String widgetUrl = "";
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_addmore);

		addMoreList = (ListView) findViewById(R.id.list_addmore);

		doneButton = (Button) findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new AddMoreClickListener(this));

		loadTask = new LoadWidgetsTask(this);
		loadTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both city and city_name carry Global.cityName, and the fb_id parameter is sent with no
		// value.
		widgetUrl = "https://api.backend.example/dashboard/widget_add_more_new_v2.php?format=json&api_key=API_KEY_PLACEHOLDER&user_id="
									+ userId
									+ "&fb_id=" 
									+ "&access_token=" 
									+ token
									+ "&page=1&device_id=" 
									+ deviceId
									+ "&app_name=" 
									+ Global.appName
									+ "&city=" 
									+ Global.cityName 
									+ "&city_name=" 
									+ Global.cityName 
									+ "&app_version=" 
									+ Global.appVersion
									+ "&DeviceType=" 
									+ Global.deviceModel;
		getSupportActionBar().hide(); 
		checkInternet();
	}
}
