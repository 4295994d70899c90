/*
 * Downloads the current city's airports off the main thread and binds them to the airport listing.
 * onPreExecute shows the loading layout, doInBackground fetches JSON and appends one
 * AttractionItem per record to airport.airports, and onPostExecute hides the loading layout, then
 * sets a SimpleListingAdapter or shows an alert. hasResponse is set on the worker thread and read
 * later on the UI thread; it tells a failed fetch apart from an empty result.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.SimpleListingAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fetches the airport list and shows it in the listing. */
class LoadAirportListTask extends AsyncTask<Void, Void, Void> {
    final ListingPageAirport airport;
    /**
     * Becomes true once fetch returns a non-null object; it stays false when nothing came back,
     * which selects the connection alert.
     */
    boolean hasResponse = false;

    LoadAirportListTask(ListingPageAirport airport) {
        this.airport = airport;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String url = "http://prod.citylistings.example/venue/get_aiport_list.php?format=json&api_key=YOUR_API_KEY&"
                    + "city_name="
                    + Global.cityName
                    + "&app_name="
                    + Global.appName
                    + "&app_version="
                    + Global.appVersion
                    + "&DeviceType="
                    + Global.deviceModel
                    + "&type=airports&airport_code=";
            JsonFetcher fetcher = new JsonFetcher(url);
            JSONObject response = fetcher.fetch();

            if (response != null) {
                hasResponse = true;
            }

            // Expects an array at content.item; any parse failure is caught below, and the items
            // added before it stay in the list.
            JSONArray results = response.getJSONObject("content").getJSONArray("item");
            for (int i = 0; i < results.length(); i++) {
                JSONObject record = results.getJSONObject(i);
                AttractionItem item = new AttractionItem();
                // Name holds airport_name and id holds airport_code, the click listener's "code"
                // extra.
                item.setName(Global.getHtmlText(record, "airport_name"));
                item.setId(Global.getHtmlText(record, "airport_code"));
                // Items are appended to the existing list, which is not cleared here first.
                airport.airports.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // The visibility calls are wrapped so a failure there does not stop the adapter step
        // below.
        try {
            airport.loadingLayout.setVisibility(View.GONE);
            airport.listView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // ignored
        }

        if (airport.airports != null && airport.airports.size() > 0) {
            SimpleListingAdapter adapter = new SimpleListingAdapter(
                    airport,
                    airport.airports,
                    "#aebc29");
            airport.listView.setAdapter(adapter);
        } else {
            airport.listView.setAdapter(null);
            // With no items, a null response gives the connection message, while a response with
            // zero usable records gives "No data found.".
            if (!hasResponse) {
                airport.showAlert("Check your connection and try again.");
            } else {
                airport.showAlert("No data found.");
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        airport.loadingLayout.setVisibility(View.VISIBLE);
        airport.listView.setVisibility(View.GONE);
    }
}
