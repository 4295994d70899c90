/*
 * Loads the user's favourites from the web service and shows them on the list screen. onPreExecute
 * resets the list state and hides both layouts. doInBackground fetches the response and parses it
 * into list.favourites. onPostExecute either shows the empty layout or sorts the favourites by
 * distance and binds a new adapter. The loadFailed flag and the favourites list live on the list
 * activity and are shared across these steps.
 */
package com.evvira.Me;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadFavouritesTask extends AsyncTask<Void, Void, Void> {
    final MeFavouriteList list;

    LoadFavouritesTask(MeFavouriteList list) {
        this.list = list;
    }

    protected void onPreExecute() {
        list.showProgress("Loading");
        list.loadFailed = false;
        // Each run starts from an empty list, while parseFavourites adds to whatever
        // list.favourites refers to at that moment.
        list.favourites = new ArrayList();
        list.noFavouriteLayout.setVisibility(View.GONE);
        list.favouriteLayout.setVisibility(View.GONE);
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {
        try {
            // The request carries the user id, limit=10 and the Global coordinates, city name and
            // city id.
            String url = "http://prod.api.example/lists/user_favourite_info.php?&format=json&Userid=" + list.userId + "&limit=10" + "&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + "&api_key=YOUR_API_KEY" + "&city_id="+Global.cityId;
            JSONObject response = new JsonFetcher(url).fetch();
            parseFavourites(response);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, from the network or from a missing JSON key, sets loadFailed. Items
            // parsed before the failure stay in favourites but are not shown, because
            // onPostExecute checks loadFailed first.
            list.loadFailed = true;
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        list.hideProgress();
        if (list.loadFailed) {
            list.noFavouriteLayout.setVisibility(View.VISIBLE);
            list.favouriteLayout.setVisibility(View.GONE);
            list.findViewById(R.id.edit).setVisibility(View.GONE);
            list.findViewById(R.id.edit).setVisibility(View.GONE);
        } else if (list.favourites == null || list.favourites.size() <= 0) {
            list.noFavouriteLayout.setVisibility(View.VISIBLE);
            list.favouriteLayout.setVisibility(View.GONE);
            list.findViewById(R.id.edit).setVisibility(View.GONE);
            list.findViewById(R.id.edit).setVisibility(View.GONE);
        } else {
            // The adapter receives the list in ascending distance order, so distances "3.2", "0.5"
            // and "1.0" become 0.5, 1.0 and 3.2.
            Collections.sort(list.favourites, new DistanceComparator(this));
            // Binding list.adapter here is what lets the edit-mode listeners act; until then they
            // find it null.
            list.adapter = new FavouriteAdapter(list, list.favourites, list.fromLocation, list.locationCallback);
            list.listView.setAdapter(list.adapter);
            list.noFavouriteLayout.setVisibility(View.GONE);
            list.favouriteLayout.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }

    public void parseFavourites(JSONObject response) throws JSONException {
        // A null response adds nothing and leaves loadFailed false, so the empty layout is shown.
        if (response != null) {
            // A response without response.user_favourites throws JSONException, which
            // doInBackground turns into loadFailed.
            JSONArray favouriteArray = response.getJSONObject("response").getJSONArray("user_favourites");
            for (int i = 0; i < favouriteArray.length(); i++) {
                JSONObject favouriteObj = favouriteArray.getJSONObject(i);

                FavouriteItem item = new FavouriteItem();
                item.setId(Global.getHtmlText(favouriteObj, "id"));
                item.setDevicePrimaryId(Global.getHtmlText(favouriteObj, "devicePrimaryId"));
                item.setMcwMasterId(Global.getHtmlText(favouriteObj, "Mcw_Master_Id"));
                item.setMlId(Global.getHtmlText(favouriteObj, "Ml_Id"));
                item.setName(Global.getHtmlText(favouriteObj, "Name"));
                item.setAddress(Global.getHtmlText(favouriteObj, "Address"));
                item.setCity(Global.getHtmlText(favouriteObj, "City"));
                item.setState(Global.getHtmlText(favouriteObj, "State"));
                item.setZipCode(Global.getHtmlText(favouriteObj, "ZipCode"));
                item.setLatitude(Global.getHtmlText(favouriteObj, "Latitude"));
                item.setLongitude(Global.getHtmlText(favouriteObj, "Longitude"));
                item.setCategoryId(Global.getHtmlText(favouriteObj, "Category_Id"));
                item.setDistance(Global.getHtmlText(favouriteObj, "distance"));
                list.favourites.add(item);
            }
        }
    }

    /**
     * Cancellation skips onPostExecute, so only the progress indicator is hidden here, and both
     * layouts stay hidden as onPreExecute left them.
     */
    protected void onCancelled() {
        list.hideProgress();
        super.onCancelled();
    }
}
