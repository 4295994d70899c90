/*
 * Flips the favourite state of the venue named by the Mcw_Master_Id extra on the server and
 * updates favouriteFlag and the favourite button to match. onPreExecute shows progress, and the
 * background step requests the opposite of the current flag. onPostExecute hides progress, reads
 * response.status.success and shows a toast. The flag flips only when success is exactly Y.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class FavouriteToggleTask extends AsyncTask<Void, Void, JSONObject> {
    final Info info;

    FavouriteToggleTask(Info info) {
        this.info = info;
    }

    protected JSONObject handleInBackground(Void... arg0) {
        JSONObject jsonObject = null;
        // A current flag of Y in any case sends N; anything else, including null or empty, sends
        // Y.
        String favFlag = "Y";
        try {
            if (info.favouriteFlag != null && info.favouriteFlag.length() > 0 && info.favouriteFlag.equalsIgnoreCase("Y")) {
                favFlag = "N";
            }
            jsonObject = new JsonFetcher("https://api.example/user_mi/user_venue_favourite.php?format=json&api_key=YOUR_API_KEY&venue_id=" + info.getIntent().getStringExtra("Mcw_Master_Id") + "&fav_flag=" + favFlag + "&device_id=" + info.deviceId + "&app_name=" + Global.appName + "&app_version=" + Global.appVersion + "&DeviceType=" + Global.deviceModel + "&city_name=" + Global.cityName + "&fb_id=&user_id=" + info.userId + "&AccessToken=" + info.accessToken).getJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    protected void onPostExecute(JSONObject result) {
        try {
            // hideProgress errors are ignored so the result still gets handled.
            info.hideProgress();
        } catch (Exception e) {
        }
        String prefix;
        try {
            // A null result from a failed fetch makes this throw, and the catch below shows the
            // failure toast.
            JSONObject status = result.getJSONObject("response").getJSONObject("status");
            // A missing success field, or any value but exactly Y, counts as failure and leaves
            // favouriteFlag unchanged.
            if (!status.has("success") || !status.getString("success").equals("Y")) {
                prefix = "Failed to ";
                String action = "marked as ";
                // The failure text names the attempted action: a flag of Y means removal was
                // tried.
                if (info.favouriteFlag.equalsIgnoreCase("Y")) {
                    action = "removed from ";
                }
                info.showToast(prefix + action + " favourite.");
            } else if (info.favouriteFlag.equalsIgnoreCase("N")) {
                prefix = "Marked as ";
                info.showToast(prefix + "favourite successfully.");
                info.favouriteButton.setBackgroundResource(R.drawable.icon_fav);
                info.favouriteFlag = info.favouriteFlag.equalsIgnoreCase("Y") ? "N" : "Y";
            } else {
                prefix = "Removed from ";
                info.showToast(prefix + "favourite successfully.");
                info.favouriteButton.setBackgroundResource(R.drawable.icon_fav);
                info.favouriteFlag = info.favouriteFlag.equalsIgnoreCase("Y") ? "N" : "Y";
            }
        } catch (Exception e) {
            e.printStackTrace();
            prefix = "Failed to ";
            String action = "marked as ";
            if (info.favouriteFlag.equalsIgnoreCase("Y")) {
                action = "removed from ";
            }
            info.showToast(prefix + action + " favourite.");
        }
        // The final image follows the updated flag: Y shows newicon_fornotfav, anything else
        // icon_fav, replacing the image set above.
        if (info.favouriteFlag.equalsIgnoreCase("Y")) {
            info.favouriteButton.setBackgroundResource(R.drawable.newicon_fornotfav);
        } else {
            info.favouriteButton.setBackgroundResource(R.drawable.icon_fav);
        }
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        info.showProgress("Loading");
        System.out.println("ndsdsndnbdns : " + info.favouriteFlag);
        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        return handleInBackground(params);
    }
}
