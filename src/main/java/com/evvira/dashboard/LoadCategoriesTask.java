/*
 * Fetches the categories array from categoryUrl in the background and turns each entry into an
 * AttractionItem in categoryItems, holding its id, name and selected state. The list is then shown
 * with a CategoryAdapter in the screen's theme colour.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.CategoryAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the deal categories, each checked when the user picked it before.
 */
class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
	final DealsCategory activity;

	LoadCategoriesTask(DealsCategory activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Cleared before the fetch, so a failure leaves an empty list rather than the previous
		// categories.
		activity.categoryItems.clear();
		try {
			activity.categories = new JsonFetcher(activity.categoryUrl).fetch().getJSONObject("response").getJSONArray("categories");
			for (int i = 0; i < activity.categories.length(); i++) {
				JSONObject category = activity.categories.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				item.setCategoryId(Global.getHtmlText(category, "category_id"));
				item.setName(Global.getHtmlText(category, "category_name"));
				// Only an exact "Y" counts; "y" or any other value leaves the category unchecked.
				item.setSelected("Y".equals(Global.getHtmlText(category, "selected_flag")));
				activity.categoryItems.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// Set even when the list is empty, and kept on the activity as adapter as well as on the
		// list.
		activity.adapter = new CategoryAdapter(activity, activity.categoryItems, activity.themeColor);
		activity.categoryList.setAdapter(activity.adapter);
	}
}
