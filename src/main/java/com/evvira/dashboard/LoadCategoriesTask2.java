/*
 * Fetches the mcw_categories array from requestUrl and turns each entry into an AttractionItem
 * holding its id, name and selected state. The list then goes to a CategoryAdapter in the theme
 * colour, which is also kept on the activity.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.CategoryAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the event categories with the user's chosen ones ticked, and lists them.
 */
class LoadCategoriesTask2 extends AsyncTask<Void, Void, Void> {
	final EventsSettings activity;

	LoadCategoriesTask2(EventsSettings activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Emptied before the fetch, so a failure leaves it empty and the check below shows the
		// toast.
		activity.categories.clear();
		try {
			activity.categoryArray = new JsonFetcher(activity.requestUrl).fetch().getJSONObject("response").getJSONArray("mcw_categories");
			for (int i = 0; i < activity.categoryArray.length(); i++) {
				JSONObject c = activity.categoryArray.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				item.setId(Global.getHtmlText(c, "category_id"));
				item.setName(Global.getHtmlText(c, "category_Name"));
				// The flag is read without regard to case, so both "y" and "Y" tick the category.
				item.setSelected(Global.getHtmlText(c, "selected").equalsIgnoreCase("Y"));
				activity.categories.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// Returning here leaves any adapter from an earlier run on the list.
		if (activity.categories.isEmpty()) {
			activity.showToast("Could not load the event categories.");
			return;
		}
		activity.adapter = new CategoryAdapter(activity, activity.categories, activity.themeColor);
		activity.categoryList.setAdapter(activity.adapter);
	}
}
