/*
 * Shows a list of featured events. onCreate hides the action bar, fills requestUrl through
 * buildRequestUrl and calls checkInternet; the onInternetConnected override then inflates the
 * layout, sets the header, wires the item, back and settings listeners and starts an
 * EventsLoadTask. openSettings launches EventsSettings with request code 222. onActivityResult
 * either reloads the list with a rebuilt URL or, for request 789, reloads preferences and opens
 * settings only when a user is signed in.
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

public class Events extends DivumActivity {
  TextView headerText;
  Button backButton, settingsButton;
  EventsLoadTask eventsLoader;
  JSONArray events;
  ListView eventsList;
  String requestUrl = "";
  int count = 0;
  List items = new ArrayList();

  @Override
  public void onInternetConnected() {

    super.onInternetConnected();
    setContentView(R.layout.dashboard_deals);

    headerText = (TextView) findViewById(R.id.txt_head);
    backButton = (Button) findViewById(R.id.btnBack);
    settingsButton = (Button) findViewById(R.id.btnSettings);
    eventsList = (ListView) findViewById(R.id.list_deals);
    eventsList.setOnItemClickListener(new EventsItemClickListener(this));

    headerText.setText("EVENTS");
    backButton.setOnClickListener(new CloseOnClickListener(this));
    settingsButton.setOnClickListener(new LoginOnClickListener(this));


    eventsLoader = new EventsLoadTask(this);
    eventsLoader.execute();
  }

  protected void openSettings() {
    Intent settingsIntent = new Intent();
    settingsIntent.setClass(this, EventsSettings.class);
    startActivityForResult(settingsIntent, 222);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // On result 222 the adapter is cleared and the URL is rebuilt, so the reload carries the
    // current userId. Any exception in this block is swallowed.
    if (resultCode == 222) {
		try {
			eventsList.setAdapter(null);
			buildRequestUrl();
			new EventsLoadTask(this).execute();
		} catch (Exception e) {
		}
    } else if (requestCode == 789) {
		try {
			loadPreferences();
			// An empty userId after reloading preferences means no user is signed in, so a toast
			// is shown instead of the settings screen.
			if (userId.length() > 0) {
				openSettings();
			} else {
				showToast("Please login to use this feature.");
			}
		} catch (Exception e) {
		}
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().hide();
    // Built before checkInternet, so requestUrl is already filled when onInternetConnected starts
    // the load task.
    buildRequestUrl();
    checkInternet();
  }

  /** The featured events' address, for the user signed in now. */
  void buildRequestUrl() {
    requestUrl = "http://prod.india.appserver.example/" + Global.eventsUrl + "&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + "&city_name=" + Global.cityName + "&featured_flag=Y" + "&device_id=" + deviceId + "&user_id=" + userId + "&fb_id=&app_name=" + Global.appName + "&app_version=" + Global.appVersion;
  }

}
