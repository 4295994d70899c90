/*
 * Loads trip categories for CreateNewList from a JSON URL in the background and passes them to
 * showCategories. Results are written into CreateNewList's categoryItems and categoryList fields
 * rather than returned. The Boolean result is always true and is not read. The shared progress
 * dialog is replaced before the request and dismissed afterwards.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class FetchCategoriesTask extends
		AsyncTask<String, Void, Boolean> {
	

	final CreateNewList createNewList;
	FetchCategoriesTask(CreateNewList list){
		createNewList = list;
	}
	
	protected Boolean fetchCategories(String... url) {
		// categoryItems is replaced with a fresh list on each run. categoryList is only appended
		// to here, so names from an earlier run stay in it.
		createNewList.categoryItems = new ArrayList<HashMap<String, String>>();
		try {

			JSONObject jsonResponse = new JsonFetcher(url[0]).fetch();
			JSONObject content = jsonResponse.getJSONObject("content");
			// optJSONArray gives null when "category" is missing or is not an array; categoryItems
			// then stays empty.
			JSONArray categories = content.optJSONArray("category");
			if (categories != null) {
				categories = content.getJSONArray("category");
				HashMap<String, String> map = new HashMap<String, String>();
				for (int i = 0; i < categories.length(); i++) {
					String catVal = categories.getJSONObject(i).getString("trip_category_value")
							.toString();
					String catName = categories.getJSONObject(i).getString("trip_category_name")
							.toString();
					String smallImg = categories.getJSONObject(i).getString("trip_category_small_image")
							.toString();
					String bigImg = categories.getJSONObject(i).getString("trip_category_large_image")
							.toString();
					// Each category fills one map with "categoryname", "categoryvalue",
					// "categoryimg" and "categoryimgbig". A new map is created after every add, so
					// no two entries share a map.
					createNewList.categoryList.add(catName);
					map.put("categoryname", catName);
					map.put("categoryvalue", catVal);
					map.put("categoryimg", smallImg);
					map.put("categoryimgbig", bigImg);
					createNewList.categoryItems.add(map);

					map = new HashMap<String, String>();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true even after an exception, so handleResult shows whatever entries were parsed
		// before the error.
		return true;
	}

	protected void handleResult(Boolean ok) {
		if (createNewList.progressDialog != null) {
			createNewList.progressDialog.dismiss();
		}

		System.out.println("tripNamesList" + createNewList.categoryItems);

		createNewList.showCategories(createNewList.categoryItems);

	}

	@Override
	protected Boolean doInBackground(String... url) {
		return fetchCategories(url);
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		handleResult(ok);
	}

	@Override
	protected void onPreExecute() {
		if (createNewList.progressDialog != null) {
			createNewList.progressDialog.dismiss();
		}
		createNewList.progressDialog = null;
		createNewList.progressDialog = new ProgressDialog(createNewList);
		createNewList.progressDialog.setMessage("Loading ...");
		createNewList.progressDialog.show();
	}

}
