/*
 * Fetches the deal categories on a background thread into the deals page's refineItems, then, back
 * on the UI thread, hides the page's progress and refreshes its refine adapter. The page's user
 * id, token and the current city name go into the request URL.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the deal categories into the deals listing's refine list.
 */
class LoadRefineCategoriesTaskDeals extends AsyncTask<Void, Void, Void> {
    final ListingPageDeals deals;

    LoadRefineCategoriesTaskDeals(ListingPageDeals deals) {
        this.deals = deals;
    }

    protected Void doInBackground(Void... unused) {
        try {
            String categoriesUrl = "https://api.service.example/deals/onebigplanet_mcw_category.php?format=json&api_key=YOUR_API_KEY"
                    + "&user_id=" + deals.userId + "&access_token=" + deals.token + "&city=" + Global.cityName + "&city_name=" + Global.cityName;
            // The old categories are cleared only after the response and its categories array have
            // been read. A failure before then keeps the previous list, while a failure inside the
            // loop leaves it partly filled.
            JSONArray items = new JsonFetcher(categoriesUrl).fetch().getJSONObject("response").getJSONArray("categories");
            deals.refineItems.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                AttractionItem category = new AttractionItem();
                category.setCategoryId(Global.getHtmlText(item, "category_id"));
                category.setName(Global.getHtmlText(item, "category_name"));
                category.setSelected(false);
                deals.refineItems.add(category);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs after doInBackground even when the fetch threw, so the progress indicator is hidden in
     * every case.
     */
    protected void onPostExecute(Void result) {
        deals.hideProgress();
        deals.updateRefineAdapter();
    }
}
