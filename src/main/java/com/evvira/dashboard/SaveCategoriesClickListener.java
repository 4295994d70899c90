package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import java.util.List;

/**
 * Saves the checked deal categories for the user, then closes with result 222 so that Deals
 * reloads its list for them; a failed save shows a message and stays.
 */
class SaveCategoriesClickListener implements View.OnClickListener {
	final DealsCategory activity;

	SaveCategoriesClickListener(DealsCategory activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String ids = "";
		if (activity.adapter != null) {
			List items = activity.adapter.getItems();
			for (int i = 0; i < items.size(); i++) {
				AttractionItem item = (AttractionItem) items.get(i);
				if (item.isSelected()) {
					ids = ids + (ids.length() > 0 ? "," : "") + item.getCategoryId();
				}
			}
		}
		final String saveUrl = "https://api.service.example/deals/onebigplanet_mcw_category_save.php?format=json&api_key=YOUR_API_KEY"
				+ "&user_id=" + activity.userId + "&access_token=" + activity.token + "&city=" + Global.cityName + "&category_ids=" + ids;
		activity.showProgress("Saving");
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				// no answer: the request failed or the server refused it
				return new JsonFetcher(saveUrl).fetch() != null;
			}

			@Override
			protected void onPostExecute(Boolean saved) {
				activity.hideProgress();
				if (!saved) {
					activity.showToast("Could not save your categories.");
					return;
				}
				activity.setResult(222);
				activity.finish();
			}
		}.execute();
	}
}
