/*
 * Fetches the category list for the list edit screen from the URL passed to execute. It fills
 * EditList.categoryItems with one map per category and appends each name to EditList.categoryList.
 * On the UI thread it then hands categoryItems to EditList.showCategories. The progress dialog
 * kept on EditList is replaced before the fetch and dismissed after it.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadCategoriesTask extends AsyncTask<String, Void, Boolean> {

	final EditList editList;

	LoadCategoriesTask(EditList editList) {
		this.editList = editList;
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

		// Any dialog still open from an earlier task on EditList is dismissed first, so
		// overwriting the reference does not leave it on screen.
		if (editList.progressDialog != null)

		{
			editList.progressDialog.dismiss();
		}

		editList.progressDialog = null;

		editList.progressDialog = new ProgressDialog(editList);
		editList.progressDialog.setMessage("Loading ...");

		editList.progressDialog.show();

	}

	protected Boolean loadCategories(String... url) {

		// categoryItems is replaced on each run, but categoryList is only appended to, so it keeps
		// names added by earlier runs.
		editList.categoryItems = new ArrayList();

		try {
			JSONObject jsonObject = new JsonFetcher(url[0]).fetch();
			jsonObject = jsonObject.getJSONObject("content");

			JSONArray categoryArray = null;
			// A response without a "category" array leaves categoryItems empty. A missing
			// "content" object, or a missing key in any entry, throws and ends the loop, and the
			// entries added so far are kept.
			if (jsonObject.optJSONArray("category") != null) {
				categoryArray = jsonObject.getJSONArray("category");

				HashMap map = new HashMap();

				for (int i = 0; i < categoryArray.length(); i++) {

					// Server keys map to row keys: trip_category_value to categoryvalue,
					// trip_category_name to categoryname, small image to categoryimg, large image
					// to categoryimgbig (which CategoryClickListener2 reads).
					String categoryValue = categoryArray.getJSONObject(i).getString(
							"trip_category_value").toString();
					String categoryName = categoryArray.getJSONObject(i).getString(
							"trip_category_name").toString();
					String simg = categoryArray.getJSONObject(i).getString(
							"trip_category_small_image").toString();
					String bimg = categoryArray.getJSONObject(i).getString(
							"trip_category_large_image").toString();
					editList.categoryList.add(categoryName);

					map.put("categoryname", categoryName);
					map.put("categoryvalue", categoryValue);
					map.put("categoryimg", simg);
					map.put("categoryimgbig", bimg);

					editList.categoryItems.add(map);
					// A fresh map is needed for each entry because the list stores references;
					// reusing one map would make every row hold the last category.
					map = new HashMap();

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// true is returned even after an exception, so onCategoriesLoaded always shows whatever
		// was collected.
		return true;

	}

	protected void onCategoriesLoaded(Boolean result) {
		if (editList.progressDialog != null) {
			editList.progressDialog.dismiss();
		}
		System.out.println("tripNamesList" + String.valueOf(editList.categoryItems));
		editList.showCategories(editList.categoryItems);
	}
}
