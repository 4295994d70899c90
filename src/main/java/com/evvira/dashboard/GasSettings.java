/*
 * Lets the user pick fuel types. onCreate hides the action bar, stores the "MCW" private shared
 * preferences in the inherited preferences field, builds requestUrl from user, token, device and
 * Global values, then calls checkInternet. onInternetConnected sets the layout and theme colour 6,
 * and attaches GasSettingsClickListener to the done button. It then runs GasPreferenceLoadTask
 * with this activity, keeping the task in the task field.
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

public class GasSettings extends DivumActivity {
	ListView categoryList;
	JSONArray settingsArray;
	String requestUrl = "";
	Button doneButton;
	List items = new ArrayList();
	/**
	 * Kept apart from items, so the full list and the user's selection can differ in size.
	 */
	List selectedItems = new ArrayList();
	public int selectedIndex = 0;
	GasPreferenceLoadTask task;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_gas_settings);

		setThemeColor(6);

		categoryList = (ListView) findViewById(R.id.list_category);
		doneButton = (Button) findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new GasSettingsClickListener(this));
		task = new GasPreferenceLoadTask(this);
		task.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		preferences = getSharedPreferences("MCW", MODE_PRIVATE);
		requestUrl="http://app.example/user_mi/get_gas_types.php?" +
				"format=json" +
				"&api_key=YOUR_API_KEY"+
				"&user_id="+ userId+"&access_token="+token+"&page=1&device_id="+
				deviceId+"&app_name="+Global.appName+"&app_version="+Global.appVersion+"&DeviceType="+Global.deviceModel+
				"&city_name="+Global.cityName+
				"&city="+Global.cityName+
				"&fb_id=&user_id="+userId;
		
		

		checkInternet();
	}
}
