/*
 * Fetches stops for the homelist screen on a background thread and shows them when done.
 * onPreExecute replaces and shows an indeterminate progress dialog on the homelist. doInBackground
 * appends one map per JSON item to homelist.stops. onPostExecute dismisses the dialog and calls
 * showStops only on success; on failure the dialog simply closes and nothing else is shown.
 */
package com.brimefen.transit;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class HomelistStopsTask extends AsyncTask<String, Void, Boolean> {
    final StopDetail_homelist_transit homelist;

    HomelistStopsTask(StopDetail_homelist_transit h) {
        this.homelist = h;
    }

    /**
     * previousStopCount records the stop count before this fetch, 0 if the list is null.
     */
    protected Boolean fetchStops(String... urls) {
        if (this.homelist.stops != null) {
            this.homelist.previousStopCount = this.homelist.stops.size();
        } else {
            this.homelist.previousStopCount = 0;
        }
        try {
            JSONObject resposne = new JsonFetcher(urls[0]).fetch();
            // A null response, or a missing content or item key, throws and is caught, returning
            // false.
            JSONArray contentArrays = resposne.getJSONObject("content").getJSONArray("item");
            for (int i = 0; i < contentArrays.length(); i++) {
                HashMap route = new HashMap();
                // The item's route_id is stored under the stop_id key, which is the key
                // HomelistStopAdapter reads for the button label.
                route.put("stop_id", contentArrays.getJSONObject(i).getString("route_id"));
                route.put("route_name", contentArrays.getJSONObject(i).getString("route_name"));
                route.put("route_color", contentArrays.getJSONObject(i).getString("route_color"));
                // If homelist.stops is null and there is at least one item, this add throws and
                // the task reports false; rows added before any failure stay in the list.
                this.homelist.stops.add(route);
                route = new HashMap();
            }
            return Boolean.valueOf(true);
        } catch (Exception e) {
            return Boolean.valueOf(false);
        }
    }

    protected void onStopsLoaded(Boolean loaded) {
        if (this.homelist.progressDialog != null) {
            this.homelist.progressDialog.dismiss();
        }
        if (loaded.booleanValue()) {
            this.homelist.showStops(this.homelist.stops);
        }
    }

    protected Boolean doInBackground(String... params) {
        return fetchStops(params);
    }

    protected void onPostExecute(Boolean result) {
        onStopsLoaded(result);
    }

    protected void onPreExecute() {
        this.homelist.progressDialog = null;
        this.homelist.progressDialog = new ProgressDialog(this.homelist);
        this.homelist.progressDialog.setTitle("Please Wait ...");
        this.homelist.progressDialog.setMessage("Loading..");
        this.homelist.progressDialog.setIndeterminate(true);
        this.homelist.progressDialog.show();
    }
}
