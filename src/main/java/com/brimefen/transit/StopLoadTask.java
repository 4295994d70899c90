/*
 * Loads nearby stops and shows them in the NearByStopList activity. onPreExecute shows the loading
 * layout and hides the list. doInBackground runs loadStops on a worker thread, turning each JSON
 * object under content.item into a HashMap of strings. onPostExecute passes the result to
 * showResult on the UI thread. showResult updates the activity's paging counters and load bar and
 * installs a new NearByStopAdapter, or shows a message dialog when no stops were loaded.
 */
package com.brimefen.transit;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class StopLoadTask extends AsyncTask {
    final NearByStopList activity;
    private ArrayList stops = new ArrayList();
    /**
     * Set once the fetcher returns a non-null object, which lets showResult tell a connection
     * failure apart from an empty response.
     */
    boolean fetched = false;

    StopLoadTask(NearByStopList nearByStopList) {
        activity = nearByStopList;
    }

    protected Boolean loadStops(String... args) {
        // The size before this load is saved so that showResult can tell whether the list grew.
        if (stops != null) {
            activity.previousStopCount = stops.size();
        } else {
            activity.previousStopCount = 0;
        }
        JsonFetcher fetcher;
        boolean status = true;
        // Any failure while fetching or parsing ends the loop, keeps the items already added and
        // returns false. This includes a missing key in one item, since getString throws.
        try {
            fetcher = new JsonFetcher(args[0]);
            JSONObject json = fetcher.fetchJson();

            if (json != null) {
                fetched = true;
            }
            JSONArray items = json.getJSONObject("content")
                    .getJSONArray("item");
            for (int j = 0; j < items.length(); j++) {
                HashMap item = new HashMap();
                item.put("stop_id", items.getJSONObject(j).getString("stop_id"));
                item.put("stop_name",
                        items.getJSONObject(j).getString("stop_name"));
                item.put("latitude",
                        items.getJSONObject(j).getString("latitude"));
                item.put("longitude",
                        items.getJSONObject(j).getString("longitude"));
                item.put("distance",
                        items.getJSONObject(j).getString("distance"));
                item.put("route_id",
                        items.getJSONObject(j).getString("route_id"));
                item.put("route_name",
                        items.getJSONObject(j).getString("route_name"));
                item.put("route_color",
                        items.getJSONObject(j).getString("route_color"));
                stops.add(item);
                new HashMap();
            }
            System.out.println("size" + stops.toString());
        } catch (Exception e) {
            status = false;
            Log.d("transit_dev", "" + e.getMessage());
        }
        return status;

    }

    protected void showResult(Boolean status) {
        // This method is called after the AsyncTask completes
        // Any changes to UI elements need to be done in this method as we are
        // already on UI thread
        activity.loadingLayout.setVisibility(View.GONE);
        activity.getListView().setVisibility(View.VISIBLE);
        if (stops != null && stops.size() > 0) {
            activity.total = stops.size();
            // pageNumber advances only when this load added stops. For example, previousStopCount
            // 15 and total 30 moves to the next page, while 15 and 15 does not.
            if ((activity.total>activity.previousStopCount)) {
                activity.pageNumber++;
            }
            RelativeLayout bload = (RelativeLayout) activity
                    .findViewById(R.id.b_load);

            // The load bar is shown only when the list grew and holds at least 15 stops. For
            // example, going from 0 to 15 shows it and from 0 to 8 hides it, and an unchanged
            // count always hides it.
            if (activity.previousStopCount == activity.total) {
                bload.setVisibility(View.GONE);
            } else {
                if ((stops.size() >= 15) && (stops.size() != 0)) {
                    bload.setVisibility(View.VISIBLE);
                } else {
                    bload.setVisibility(View.GONE);
                }
            }

            // A new adapter over the stops list replaces the one the list view had.
            activity.adapter = new NearByStopAdapter(activity, activity,
                    stops);
            activity.getListView().setAdapter(activity.adapter);

        } else {
            // When there are no stops, a null fetch result is reported as a connection problem. A
            // fetched response that was empty or unreadable is reported as no data.
            if (!fetched) {
                activity.showMessageDialog("Check your connection and try again.");
            } else {
                activity.showMessageDialog("No data found.");
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] args) {
        // Runs off the UI thread. Only the first execute argument is used, and it is passed to
        // JsonFetcher as given.
        return loadStops((String) args[0]);
    }

    @Override
    protected void onPostExecute(Object args) {
        showResult((Boolean) args);
    }



    @Override
    protected void onPreExecute() {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.getListView().setVisibility(View.GONE);

    }
}
