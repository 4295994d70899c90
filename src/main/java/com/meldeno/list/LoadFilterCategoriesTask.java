/*
 * Fetches categories for the filter screen from the URL passed to execute and fills
 * FilterCategories.items with one map per category. It puts a synthetic "All Categories" row
 * first, so n server categories give n+1 rows. Then it calls FilterCategories.showCategories on
 * the UI thread. The progress dialog kept on FilterCategories is replaced before the fetch and
 * dismissed afterward.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadFilterCategoriesTask extends AsyncTask<String, Void, Boolean> {

	final FilterCategories filterCategories;

	LoadFilterCategoriesTask(FilterCategories filterCategories) {
		this.filterCategories = filterCategories;
	}

	protected Boolean doInBackground(String... params) {
		// This methos is excuted in different thread
		return loadCategories(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onCategoriesLoaded(result);
	}

	@Override
	protected void onPreExecute() {

		// An earlier dialog still on screen is dismissed before its reference is overwritten.
		if (filterCategories.progressDialog != null)

		{
			filterCategories.progressDialog.dismiss();
		}

		filterCategories.progressDialog = null;

		filterCategories.progressDialog = new ProgressDialog(filterCategories);
		filterCategories.progressDialog.setMessage("Loading ...");

		filterCategories.progressDialog.show();

	}

	protected Boolean loadCategories(String... url) {

		// items is replaced on each run, so earlier results never mix with new ones.
		filterCategories.items = new ArrayList();



		try {
			JSONObject jsonObject = new JsonFetcher(url[0]).fetch();
			jsonObject = jsonObject.getJSONObject("content");

			JSONArray categoryArray = null;
			// With no "category" array the list stays empty, with not even the "All Categories"
			// row. An exception part way through keeps the rows added before it.
			if (jsonObject.optJSONArray("category") != null) {
				categoryArray = jsonObject.getJSONArray("category");

				HashMap map = new HashMap();

				for (int i = 0; i < categoryArray.length(); i++) {

					// The first entry is the "All Categories" choice.
					if (i == 0) {
						map.put("categoryname", "All Categories");
						map.put("categoryvalue", "");


						map.put("categoryimg", "");
						map.put("categoryimgbig", "");

						filterCategories.items.add(map);
						// The All row gets its own map, so the first server entry does not
						// overwrite it.
						map = new HashMap();
					}


					String categoryValue = categoryArray.getJSONObject(i).getString("trip_category_value")
							.toString();
					String categoryName = categoryArray.getJSONObject(i).getString("trip_category_name")
							.toString();
					String simg = categoryArray.getJSONObject(i)
							.getString("trip_category_small_image").toString();
					String bimg = categoryArray.getJSONObject(i)
							.getString("trip_category_large_image").toString();

					map.put("categoryname", categoryName);
					map.put("categoryvalue", categoryValue);


					map.put("categoryimg", simg);
					map.put("categoryimgbig", bimg);

					filterCategories.items.add(map);
					// A new map per entry keeps each row distinct, since the list holds
					// references.
					map = new HashMap();

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The result is always true, so onCategoriesLoaded shows whatever rows were built, even
		// after a failure.
		return true;

	}

	protected void onCategoriesLoaded(Boolean result) {
		if (filterCategories.progressDialog != null) {
			filterCategories.progressDialog.dismiss();
		}
		System.out.println("tripNamesList" + String.valueOf(filterCategories.items));
		filterCategories.showCategories(filterCategories.items);
	}
}
