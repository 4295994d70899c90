/*
 * Loads the first page of featured venues for a dining details screen and shows them in its list.
 * onPreExecute shows a progress message on the UI thread. doInBackground then runs fetchVenues off
 * that thread, filling the activity's entries, items and venueCount. onPostExecute calls
 * showVenues back on the UI thread to hide progress and attach an adapter. The activity's fields
 * are the only channel between the two halves.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

class DiningVenuesLoadTask extends AsyncTask<Void, Void, Void> {

    final DiningDetails activity;

    DiningVenuesLoadTask(DiningDetails activity) {
        this.activity = activity;
    }

    protected Void fetchVenues(Void... params) {
        try {

            // Cleared first so a rerun replaces the list instead of appending to it.
            activity.entries.clear();

            // The page is always 1; for a url ending in "?city=x" the request becomes
            // "?city=x&page=1&featured_flag=Y&heading=Y".
            JsonFetcher fetcher = new JsonFetcher(activity.url + "&page=" + 1 + "&featured_flag=Y&heading=Y");
            JSONObject listObject = fetcher.fetchJson();
            JSONArray venueGroups = listObject.getJSONObject("response")
                    .getJSONArray("venue");
            // Only the first venue group is read; a missing or empty "venue" array throws and
            // leaves entries empty.
            activity.items = venueGroups.getJSONObject(0).getJSONArray(
                    "venue_array");

            // activity.venueCount is set to the item count and stays that way after the load.
            activity.venueCount = activity.items.length();
            if (activity.venueCount > 0) {
                for (int i = 0; i < activity.venueCount; i++) {
                    JSONObject detailsObject = (JSONObject) (activity.items.get(i));
                    AttractionItem item = new AttractionItem();
                    item.setId(Global.getHtmlText(detailsObject, "Venue_Id"));
                    item.setMasterId(Global.getHtmlText(detailsObject, "Mcw_Master_Id"));
                    item.setSource(Global.getHtmlText(detailsObject, "Source"));
                    item.setListId(Global.getHtmlText(detailsObject, "List_id"));
                    item.setName(Global.getHtmlText(detailsObject, "Name"));
                    item.setAddress(Global.getHtmlText(detailsObject, "Address"));
                    item.setCity(Global.getHtmlText(detailsObject, "City"));
                    item.setState(Global.getHtmlText(detailsObject, "State"));
                    item.setZipcode(Global.getHtmlText(detailsObject, "Zipcode"));
                    item.setPhone(Global.getHtmlText(detailsObject, "Phone"));
                    item.setLatitude(Global.getHtmlText(detailsObject, "Latitude"));
                    item.setLongitude(Global.getHtmlText(detailsObject, "Longitude"));
                    item.setDistance(Global.getHtmlText(detailsObject, "distance"));
                    item.setReview(Global.getHtmlText(detailsObject, "review"));
                    item.setCategoryId(Global.getHtmlText(detailsObject, "Category_Id"));

                    activity.entries.add(item);

                }
            }

        } catch (Exception e) {
        }
        // Any failure above is swallowed; entries keep the items added before it, and showVenues
        // displays those.
        return null;
    }

    protected void showVenues(Void result) {

        try {
            activity.hideProgress();
            // With no entries the adapter is not replaced, so the list keeps whatever it showed
            // before.
            if (activity.entries != null && activity.entries.size() > 0) {
                DiningDetailsAdapter adapter = new DiningDetailsAdapter(
                        activity, activity.entries);

                activity.venuesList.setAdapter(adapter);
            }
        } catch (Exception e) {
        }

        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchVenues(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showVenues(result);
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress("Loading");
        super.onPreExecute();
    }
}
