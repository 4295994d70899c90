/*
 * Applies the refine popup's choices to a listing screen when its apply button is clicked. It
 * closes the popup and resets the request URL. It rebuilds the radius query, adding a highest flag
 * for Coffee, and composes a refine request body from the checked neighbourhoods and the price
 * range. It then clears and reloads the listings when any filter carries data. All input and
 * output passes through fields of the shared ListingPage.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ApplyRefineListener implements View.OnClickListener {

	final ListingPage activity;

	ApplyRefineListener(ListingPage activity) {
		this.activity = activity;
	}

	/**
	 * Gathers the names of checked neighbourhood items into a JSON array string such as
	 * [{"neighbourhood":"Soho"}]. With nothing checked it yields "[]", and a failure while reading
	 * the adapter yields "". onClick treats both as no filter.
	 */
	private String buildNeighbourhoodJson() {
		AppUtils
				.logDebug(">>refineAdapter2:" + activity.neighbourhoodAdapter);
		String neighbourhoods = "";
		
		try {
			List<AttractionItem> neighbourhoodItems = activity.neighbourhoodAdapter.getItems();
			com.ixrelor.utility.Logger.log("ListingPage", "1--------");
			JSONArray neighbourhoodJson = new JSONArray();
			com.ixrelor.utility.Logger.log("ListingPage", "2--------");

			for (int i = 0; i < neighbourhoodItems.size(); i++) {
				if (neighbourhoodItems.get(i).isSelected()) {
					JSONObject json;
					try {

						json = new JSONObject().put("neighbourhood",
								neighbourhoodItems.get(i).getName());

						neighbourhoodJson.put(json);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			com.ixrelor.utility.Logger.log("ListingPage", "3------");
			com.ixrelor.utility.Logger.log("ListingPage", "neighbourhoodJson->"
					+ neighbourhoodJson);
			// Concatenating onto the empty string turns the array into its text form.
			neighbourhoods = neighbourhoods + neighbourhoodJson;
		} catch (Exception e) {
			com.ixrelor.utility.Logger.log("ListingPage", e + "");
		}
		return neighbourhoods;
	}

	@Override
	public void onClick(View v) {
		activity.requestUrl = "";
		try {
			activity.refinePopup.dismiss();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		activity.refineRequested = true;
		activity.computeRadiusParam();
		// For the Coffee category only, the second radio button decides whether highest_flag=Y or
		// highest_flag=N is added to the radius query.
		if (activity.categoryText.equalsIgnoreCase("Coffee")) {
			if (activity.radioTwo.isChecked())
				activity.radiusParam += "&highest_flag=Y";
			else {
				activity.radiusParam += "&highest_flag=N";
			}
		}
		activity.refineJson = ""; // this is refine json

		String neighbourhoodValuesJson = "";
		try {
			neighbourhoodValuesJson = buildNeighbourhoodJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String priceRjson = activity
				.getPriceRangeJson();
		// A length of 5 or less means no usable selection, as with "[]" or "". The value is then
		// replaced by the empty JSON string literal "\"\"" (length 2), which keeps the body valid.
		if (priceRjson.length() <= 5) {
			priceRjson = "\"\"";
		}

		if (neighbourhoodValuesJson.length() <= 5) {
			neighbourhoodValuesJson = "\"\"";

		}

		// After that replacement each value is either exactly 2 long or longer than 5. The body is
		// therefore built only when at least one filter holds real data.
		if (neighbourhoodValuesJson.length() > 5 || priceRjson.length() > 5) {

			activity.refineJson = "{\"Actions\": {\"Action\": ["
					+ "{\"DeviceId\": \"" + activity.deviceId
					+ "\",\"Members\": [" + "{ \"" + activity.categoryText.toLowerCase()
					+ "\": {"
					+ "\"priceRange\":" + priceRjson + ",";
			activity.refineJson += "\"neighbourhood\":"
					+ neighbourhoodValuesJson;
			activity.refineJson += "}}]," + "\"AppName\": \""
					+ Global.appName + "\","
					+ "\"UserId\": \"" + activity.userId + "\"" + "}]}}";
			AppUtils.logDebug(">>refineJsonString:" + activity.refineJson);
		}
		System.out.println("---->>>>====>>>"+activity.refineJson);

		// With no radius text and both filters reduced to "\"\"", nothing is reloaded and the
		// current list stays.
		if (activity.radiusParam.length() > 1 || neighbourhoodValuesJson.length() > 2
				|| priceRjson.length() > 2) {
			activity.itemList.clear();
			activity.loadListings();
		}

	}

}
