/*
 * Loads the routes serving a stop for StopDetail in the background. onPreExecute puts up a fresh
 * indeterminate progress dialog on the activity. doInBackground parses the JSON from the first URL
 * into route maps appended to detail.routes. onPostExecute dismisses the dialog and calls
 * showRoutes only when parsing finished without an exception.
 */
package com.brimefen.transit;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class StopDetailRoutesTask extends AsyncTask<String, Void, Boolean> {
    final StopDetail detail;

    StopDetailRoutesTask(StopDetail d) {
        this.detail = d;
    }

    protected Boolean fetchRoutes(String... urls) {
        try {
            JSONObject resposne = new JsonFetcher(urls[0]).fetch();
            // A null response, a missing content or item key, or a missing field in any item
            // throws, and the catch turns every such case into false.
            JSONArray contentArrays = resposne.getJSONObject("content").getJSONArray("item");
            for (int i = 0; i < contentArrays.length(); i++) {
                HashMap route = new HashMap();
                route.put("route_id", contentArrays.getJSONObject(i).getString("route_id"));
                route.put("route_name", contentArrays.getJSONObject(i).getString("route_name"));
                route.put("route_color", contentArrays.getJSONObject(i).getString("route_color"));
                // Rows are appended, not replaced, so routes already in the list stay, and rows
                // parsed before a failure remain.
                this.detail.routes.add(route);
                route = new HashMap();
            }
            return Boolean.valueOf(true);
        } catch (Exception e) {
            return Boolean.valueOf(false);
        }
    }

    protected void onRoutesLoaded(Boolean loaded) {
        if (this.detail.progressDialog != null) {
            this.detail.progressDialog.dismiss();
        }
        if (loaded.booleanValue()) {
            this.detail.showRoutes(this.detail.routes);
        }
    }

    protected Boolean doInBackground(String... params) {
        return fetchRoutes(params);
    }

    protected void onPostExecute(Boolean result) {
        onRoutesLoaded(result);
    }

    protected void onPreExecute() {
        this.detail.progressDialog = null;
        this.detail.progressDialog = new ProgressDialog(this.detail);
        this.detail.progressDialog.setTitle("Please Wait ...");
        this.detail.progressDialog.setMessage("Loading..");
        this.detail.progressDialog.setIndeterminate(true);
        this.detail.progressDialog.show();
    }
}
