/*
 * Works in three steps on the deals screen: a progress dialog first, then a background fetch of
 * the response's deals array from activity.url into AttractionItems in activity.deals, then a
 * DealListAdapter in the theme colour once the dialog is hidden. The raw array stays on the
 * activity as dealsArray.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.DealListAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the featured deals near the user (for the categories the user picked) and lists them.
 */
class LoadDealsTask extends AsyncTask<Void, Void, Void> {
	final Deals activity;

	LoadDealsTask(Deals activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Cleared before the fetch, so a failed request ends with an empty list and the toast
		// below.
		activity.deals.clear();
		try {
			activity.dealsArray = new JsonFetcher(activity.url).fetch().getJSONObject("response").getJSONArray("deals");
			for (int i = 0; i < activity.dealsArray.length(); i++) {
				JSONObject deal = activity.dealsArray.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				item.setId(Global.getHtmlText(deal, "deal_id"));
				item.setTitle(Global.getHtmlText(deal, "title"));
				item.setMerchantName(Global.getHtmlText(deal, "merchant_name"));
				// The display text and the raw value are kept apart: a discount_percent of "40"
				// gives "Discount 40" here and "40" in discountPercent.
				item.setDiscount("Discount " + Global.getHtmlText(deal, "discount_percent"));
				item.setDiscountPercent(Global.getHtmlText(deal, "discount_percent"));
				// Prefixed for display, so a price of "19.99" becomes "Price $19.99"; no raw price
				// is kept.
				item.setPrice("Price $" + Global.getHtmlText(deal, "price"));
				item.setImageUrl(Global.getHtmlText(deal, "image_url"));
				item.setDistance(Global.getHtmlText(deal, "distance"));
				item.setDescription(Global.getHtmlText(deal, "description"));
				item.setTerms(Global.getHtmlText(deal, "terms"));
				item.setStartDate(Global.getHtmlText(deal, "start_date"));
				item.setEndDate(Global.getHtmlText(deal, "end_date"));
				item.setLocation(Global.getHtmlText(deal, "location"));
				item.setAddress(Global.getHtmlText(deal, "address"));
				item.setCity(Global.getHtmlText(deal, "city"));
				item.setState(Global.getHtmlText(deal, "state"));
				item.setPostalCode(Global.getHtmlText(deal, "postal_code"));
				item.setPhone(Global.getHtmlText(deal, "phone"));
				item.setUrl(Global.getHtmlText(deal, "url"));
				item.setLatitude(Global.getHtmlText(deal, "latitude"));
				item.setLongitude(Global.getHtmlText(deal, "longitude"));
				activity.deals.add(item);
			}
		} catch (Exception e) {
			// A failure at any entry stops the loop, and the deals read before it stay listed.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// The toast only informs; the empty list still gets its adapter below.
		if (activity.deals.size() == 0) {
			activity.showToast("No deals found.");
		}
		// The featured deals come as one page, so reaching the end loads nothing more.
		activity.dealsList.setAdapter(new DealListAdapter(activity, count -> { }, activity.deals, activity.themeColor));
	}
}
