/*
 * Asks the server to delete one favourite venue and, on success, removes that venue from the
 * MeFavouriteList screen. onPreExecute shows a progress message, doInBackground delegates to
 * removeFavourite, and onPostExecute delegates to updateAfterRemove. removeFavourite sends the
 * request and keeps the parsed reply in response on the worker thread. updateAfterRemove later
 * reads that reply on the UI thread to toast the server's message and to switch between the list
 * and its empty-state layout.
 */
package com.evvira.Me;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.R;

import org.json.JSONObject;

class RemoveFavouriteTask extends AsyncTask<Void, Void, Boolean> {
    private FavouriteItem venue;
    /**
     * Written by removeFavourite and read again by updateAfterRemove for the status message.
     */
    JSONObject response;
    final MeFavouriteList favouriteList;

    public RemoveFavouriteTask(MeFavouriteList favouriteList, FavouriteItem venue) {
        this.favouriteList = favouriteList;
        this.venue = venue;
    }

    @Override
    protected void onPreExecute() {
        favouriteList.showProgress("Removing..Please wait");
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        favouriteList.hideProgress();
        super.onCancelled();
    }

    protected Boolean removeFavourite(Void... params) {
        Boolean result = false;
        try {

            // Builds the delete request from the venue id, the list's device id, token and user id
            // (sent as both fb_id and user_id), and the global city name and id.
            String requestFavWebstring = "http://api.sampleapp.example/user_mi/delete_user_info.php?format=json&type=favourite_venue&id="
                    + venue.getId()
                    + "&device_id=" + favouriteList.deviceId
                    + "&app_name=SampleApp"
                    + "&app_version=V2.4"
                    + "&DeviceType=android"
                    + "&city_name="
                    + Global.cityName
                    + "&city_id=" + Global.cityId
                    + "&AccessToken=" + favouriteList.token
                    + "&fb_id=" + favouriteList.userId
                    + "&user_id=" + favouriteList.userId
                    + "&api_key=YOUR_API_KEY";

            response = new JsonFetcher(requestFavWebstring).getJson();

            // A reply missing response, status or success throws, and result stays false.
            JSONObject responseObject = response.getJSONObject("response");
            JSONObject statusObject = responseObject.getJSONObject("status");
            String success = statusObject.getString("success");

            // Only "Y" in any letter case, e.g. "y", counts as success.
            if (success != null && success.equalsIgnoreCase("Y")) {
                result = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    protected void updateAfterRemove(Boolean result) {
        favouriteList.hideProgress();
        try {
            if (result) {

                // Reuses the reply stored by removeFavourite rather than fetching again.
                JSONObject responseObject = response.getJSONObject("response");
                JSONObject statusObject = responseObject.getJSONObject("status");
                String msg = statusObject.getString("message");

                Toast.makeText(favouriteList, msg, Toast.LENGTH_SHORT).show();

                // Removes from the backing list the same object the task was created with.
                favouriteList.favourites.remove(venue);

                // A non-empty list is refreshed in place; an empty one swaps to the no-favourites
                // layout and hides the edit view.
                if (favouriteList.favourites.size() > 0) {
                    favouriteList.adapter.notifyDataSetChanged();
                    favouriteList.noFavouriteLayout.setVisibility(View.GONE);
                    favouriteList.favouriteLayout.setVisibility(View.VISIBLE);
                } else {
                    favouriteList.noFavouriteLayout.setVisibility(View.VISIBLE);
                    favouriteList.favouriteLayout.setVisibility(View.GONE);
                    favouriteList.findViewById(R.id.edit).setVisibility(View.GONE);
                    favouriteList.findViewById(R.id.edit).setVisibility(View.GONE);
                }

            } else {
                Toast.makeText(favouriteList, "Error removing from favourites..", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Called here because the onPostExecute override does not call super itself.
        super.onPostExecute(result);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return removeFavourite(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        updateAfterRemove(result);
    }

}
