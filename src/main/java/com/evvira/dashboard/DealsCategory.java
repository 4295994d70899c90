/*
 * Sets up a screen that loads a category list. onCreate puts the user id, access token and city
 * name into categoryUrl before calling checkInternet, so the URL holds the login values from
 * creation time. onInternetConnected inflates the layout, applies theme color 6, wires the Done
 * button to SaveCategoriesClickListener and starts a LoadCategoriesTask.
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

public class DealsCategory extends DivumActivity {
	ListView categoryList;
	Button doneButton;
	LoadCategoriesTask categoriesTask;
	JSONArray categories;
	String categoryUrl = "";
	CategoryAdapter adapter;
	List categoryItems = new ArrayList();

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_deals_category);

		setThemeColor(6);

		categoryList = (ListView) findViewById(R.id.list_category);
		doneButton = (Button) findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new SaveCategoriesClickListener(this));
		categoriesTask = new LoadCategoriesTask(this);
		categoriesTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categoryUrl = "https://api.service.example/deals/onebigplanet_mcw_category.php?format=json&api_key=YOUR_API_KEY" + "&user_id=" + userId + "&access_token=" + token + "&city=" + Global.cityName + "&city_name=" + Global.cityName;
		getSupportActionBar().hide();
		checkInternet();
	}
}
