/*
 * Grid version of the widget picker. onCreate builds the same widgetUrl query and calls
 * checkInternet(). onInternetConnected inflates the grid layout, attaches save, cancel and
 * ordering listeners to three views, and runs a LoadGridWidgetsTask on this activity.
 * onActivityResult starts a fresh load task so the grid reflects changes made on screens opened
 * from here.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddMoreGrid extends DivumActivity {

	GridView gridView;
	Button doneButton;
	JSONArray itemsJson;
	List items = new ArrayList();
	LoadGridWidgetsTask loadTask;
	String widgetUrl = "";
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_addmore_grid);

		// Looked up by the same id, list_addmore, that the list screen uses, but cast to GridView
		// here.
		gridView = (GridView) findViewById(R.id.list_addmore);

		doneButton = (Button) findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new SaveGridClickListener(this));
		findViewById(R.id.btnCancel).setOnClickListener(new CancelGridClickListener(this));
		findViewById(R.id.order).setOnClickListener(new NextGridClickListener(this));

		loadTask = new LoadGridWidgetsTask(this);
		loadTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// reload the widgets whenever a started screen returns
		loadTask = new LoadGridWidgetsTask(this);
		loadTask.execute();
		// The reload starts before super.onActivityResult runs, and neither requestCode nor
		// resultCode is checked.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
