/*
 * Fetches terminal data for one airport feature and shows it in the details list. The URL combines
 * the city, details.code and details.encodedFeature. Each record becomes an AttractionItem with
 * title, phone and website, appended to details.items. onPreExecute shows the loading layout;
 * onPostExecute swaps it for the list, bound through a ListingContext adapter with the page's
 * theme color and feature, or shows an alert when nothing was loaded.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.ListingContext;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fetches terminal details for a selected airport. */
class LoadAirportTerminalTask extends AsyncTask<Void, Void, Void> {
    final ListingPageAirportListingDetails details;
    /**
     * Set on the worker thread when fetch returns non-null; onPostExecute reads it to choose
     * between the connection alert and the no-data alert.
     */
    boolean hasResponse = false;

    LoadAirportTerminalTask(ListingPageAirportListingDetails details) {
        this.details = details;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String url = "http://prod.citylistings.example/venue/get_aiport_list.php?format=json&api_key=YOUR_API_KEY&"
                    + "city_name="
                    + Global.cityName
                    + "&app_name="
                    + Global.appName
                    + "&type=terminal_data"
                    + "&airport_code="
                    + details.code
                    + "&airport_feature="
                    + details.encodedFeature
                    + "&app_version="
                    + Global.appVersion
                    + "&DeviceType=iPhoneSimulator";
            JsonFetcher fetcher = new JsonFetcher(url);
            JSONObject response = fetcher.fetch();

            if (response != null) {
                hasResponse = true;
            }

            // A response without content.item throws, is caught below, and leaves details.items
            // holding whatever was added before it.
            JSONArray results = response.getJSONObject("content").getJSONArray("item");
            for (int i = 0; i < results.length(); i++) {
                JSONObject record = results.getJSONObject(i);
                AttractionItem item = new AttractionItem();
                item.setTitle(Global.getHtmlText(record, "name"));
                // Url carries the website for the adapter.
                item.setPhone(Global.getHtmlText(record, "phone"));
                item.setUrl(Global.getHtmlText(record, "website"));
                details.items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The list is made visible even when no items loaded, so the alert then appears over an
        // empty list with a null adapter.
        details.loadingLayout.setVisibility(View.GONE);
        details.listView.setVisibility(View.VISIBLE);

        if (details.items != null && details.items.size() > 0) {
            ListingContext adapter = new ListingContext(
                    details,
                    details.items,
                    details.themeColor,
                    details.feature);
            details.listView.setAdapter(adapter);
        } else {
            details.listView.setAdapter(null);
            // No items and no response give the connection message; a response with no items gives
            // "Data not found.".
            if (!hasResponse) {
                details.showAlert("Check your connection and try again.");
            } else {
                details.showAlert("Data not found.");
            }
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        details.loadingLayout.setVisibility(View.VISIBLE);
        details.listView.setVisibility(View.GONE);
    }
}
