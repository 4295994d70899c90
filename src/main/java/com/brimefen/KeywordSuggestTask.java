/*
 * Fetches keyword suggestions for the text typed in the search field and shows them as a drop-down
 * under it. The request and parsing run off the UI thread and fill the keyword list; the UI thread
 * then builds an adapter from that list. Any failure is only logged, so with no keywords parsed no
 * drop-down appears.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KeywordSuggestTask extends AsyncTask<Void, Integer, Void> {
	final SearchListingPage page;
	ArrayList keywords;

	KeywordSuggestTask(SearchListingPage page) {
		this.page = page;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadKeywords(params);

	}

	protected Void loadKeywords(Void... params) {
		JSONArray json;
		JSONObject jsonObj;
		keywords = new ArrayList();
		try {
			// The typed text is URL-encoded as UTF-8 before it is put into the URL; the device and
			// city ids come from preferences.
			String url = String.format(Global.autoSuggestUrl,
					Global.latitude, Global.longitude,
					URLEncoder.encode(page.searchEdit.getText().toString(), "UTF-8"),
					page.prefs.getString("DeviceID", ""),
					Global.deviceModel, Global.cityName,
					page.prefs.getString("city_id", ""));
			jsonObj = new JsonFetcher(url).getJson();
			// Suggestions are read from content.item, one keyword per element; a missing key
			// throws and stops the loop, keeping the keywords added so far.
			json = jsonObj.getJSONObject("content").getJSONArray("item");
			AppUtils.logDebug("itemArray :" + json);
			for (int i = 0; i < json.length(); i++) {
				jsonObj = json.getJSONObject(i);
				String keyword = jsonObj.getString("keyword");
				AppUtils.logDebug("keyword :" + keyword);
				keywords.add(keyword);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showKeywords(Void r) {
		// The drop-down is only shown when at least one keyword was parsed.
		if (keywords.size() > 0) {
			AppUtils.logDebug("set adapter with " + keywords.size() + " elems");
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(page,
					android.R.layout.simple_dropdown_item_1line, keywords);
			page.searchEdit.setAdapter(adapter);
			page.searchEdit.showDropDown();
		} else {
			AppUtils.logDebug("nothing to add resultList:" + page.listings);
		}
		super.onPostExecute(r);
	}

	@Override
	protected void onPostExecute(Void r) {
		showKeywords(r);
	}

}
