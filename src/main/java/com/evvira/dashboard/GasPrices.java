/*
 * Lists gas stations near the device position taken from Global.latitude and Global.longitude,
 * requested with a SortByProduct parameter. onCreate builds requestUrl, clears
 * Global.locationState and calls checkInternet. onInternetConnected sets the layout, wires the
 * back and settings listeners and runs LoadGasStationsTask with this activity. When a result
 * arrives for request code 789, onActivityResult reloads preferences and opens GasSettings only
 * for a logged-in user.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumMapActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GasPrices extends DivumMapActivity implements OnEndReachedListener {
	JSONArray stations;
	JSONObject stationObject;
	ListView stationList;
	ImageView backButton;
	Button settingsButton;
	final String tag = "GasPrices";
	String requestUrl = "";
	List items = new ArrayList();
	int retryCount = 0;
	double[] fuelPrices = null;
	double[] fuelDistances = null;
	String[] fuelNames = null;
	int selectedIndex = 0;
	Handler handler = new Handler();

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_gas);

		stationList = (ListView) findViewById(R.id.list_gas);
		backButton = (ImageView) findViewById(R.id.btn_back);
		settingsButton = (Button) findViewById(R.id.btnSettings);

		backButton.setOnClickListener(new GasPricesCloseListener(this));
		settingsButton.setOnClickListener(new GasPricesLoginListener(this));
		new LoadGasStationsTask(this).execute();
	}

	final Runnable refreshTask = new Runnable() {
		public void run() {
		}
	};

	@Override
	public void onEndReached(int position) {

	}


	void openSettings() {
		Intent intent = new Intent();
		intent.setClass(this, GasSettings.class);
		// GasSettings is started with request code 333, which onActivityResult here does not
		// handle.
		startActivityForResult(intent, 333);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Example: request 789 returning result 0 reloads preferences, and then either opens
		// settings or shows the login toast. Request 789 returning 777 does nothing.
		if (arg1 != 777 && arg0 == 789) {
			loadPreferences();
			if (userId.length() > 0)
				openSettings();
			else
				showToast("Please login to use this feature.");
		}
		super.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.getSupportActionBar().hide();
		requestUrl = "http://app.example/user_mi/gas_prices_distance.php?" +
				"format=json" +
				"&api_key=YOUR_API_KEY"+
				"&latitude="+Global.latitude+
				"&longitude="+Global.longitude+
				"&SortByProduct=Unleaded"+
				"&city="+Global.cityName+
				"&city_name="+Global.cityName;
		// Cleared on every create, so code that reads Global.locationState sees null until a
		// station is stored again.
		Global.locationState=null;

		checkInternet();
	}
}
