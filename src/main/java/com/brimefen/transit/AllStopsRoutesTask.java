/*
 * Loads the route list for AllStops off the UI thread and then shows either the list or a message.
 * onPreExecute shows the loading layout and hides the list. doInBackground fetches JSON from the
 * first URL and appends one map per item to allStops.routes. onPostExecute restores the list view
 * and picks the outcome. The connected flag is set during the fetch and read afterwards, and it
 * tells a failed request apart from an empty result.
 */
package com.brimefen.transit;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.JsonFetcher;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AllStopsRoutesTask extends AsyncTask<String, Void, Boolean> {
    boolean connected = false;
    final AllStops allStops;

    AllStopsRoutesTask(AllStops stops) {
        this.allStops = stops;
    }

    protected Boolean fetchRoutes(String... urls) {
        try {
            // Only urls[0] is used; any further arguments are ignored.
            JSONObject resposne = new JsonFetcher(urls[0]).fetch();
            if (resposne != null) {
                this.connected = true;
            }
            // A null response throws here. The catch then returns false with connected still
            // false, which later selects the connection message.
            JSONArray contentArrays = resposne.getJSONObject("content").getJSONArray("item");
            for (int i = 0; i < contentArrays.length(); i++) {
                // Each map holds three strings: route_id, route_name and route_color. If a field
                // is missing, getString throws and the loop ends with false, but rows already
                // added stay in routes.
                HashMap route = new HashMap();
                route.put("route_id", contentArrays.getJSONObject(i).getString("route_id"));
                route.put("route_name", contentArrays.getJSONObject(i).getString("route_name"));
                route.put("route_color", contentArrays.getJSONObject(i).getString("route_color"));
                this.allStops.routes.add(route);
                route = new HashMap();
            }
            return Boolean.valueOf(true);
        } catch (Exception e) {
            return Boolean.valueOf(false);
        }
    }

    protected void onRoutesLoaded(Boolean loaded) {
        this.allStops.loadingLayout.setVisibility(View.GONE);
        this.allStops.getListView().setVisibility(View.VISIBLE);
        if (this.allStops.routes == null || this.allStops.routes.size() <= 0) {
            // A null response shows the connection message; a response with no rows shows "No data
            // found.".
            if (!this.connected) {
                this.allStops.showMessageDialog("Check your connection and try again.");
            } else {
                this.allStops.showMessageDialog("No data found.");
            }
        } else {
            this.allStops.showRoutes(this.allStops.routes);
        }
        super.onPostExecute(loaded);
    }

    protected Boolean doInBackground(String... params) {
        return fetchRoutes(params);
    }

    protected void onPostExecute(Boolean result) {
        onRoutesLoaded(result);
    }

    protected void onPreExecute() {
        this.allStops.loadingLayout.setVisibility(View.VISIBLE);
        this.allStops.getListView().setVisibility(View.GONE);
    }
}
