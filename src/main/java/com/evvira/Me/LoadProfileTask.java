/*
 * Loads the user's profile in the background and fills the account settings form with it.
 * doInBackground keeps the name, city and about text in the task's own fields and writes the
 * avatar URL straight onto the page. onPostExecute then either shows an error toast or copies
 * those values into the page's edit boxes and loads the avatar image.
 */
package com.evvira.Me;

import android.os.AsyncTask;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.MainApp;

import org.json.JSONObject;

class LoadProfileTask extends AsyncTask<Void, Void, Void> {
    final MeAccountSettingPage page;

    String firstName;
    String city;
    String userText;
    private boolean failed = false;

    LoadProfileTask(MeAccountSettingPage page) {
        this.page = page;
    }

    protected void onPreExecute() {
        page.showProgress("Loadin profile..");
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {
        try {
            // The placeholders of Global.userProfileUrl are filled in this order: user id, device
            // id, device model, city name, stored city_id, token, stored fb_id. Preferences that
            // are not set become empty strings.
            String url = String.format(Global.userProfileUrl, page.userId, page.deviceId, Global.deviceModel,
                    Global.cityName, page.preferences.getString("city_id", ""), page.token, page.preferences.getString("fb_id", ""));
            JsonFetcher fetcher = new JsonFetcher(url);
            JSONObject json = fetcher.fetch();
            JSONObject parentObj = json.getJSONObject("response");
            JSONObject userArray = parentObj.getJSONObject("user_array");
            firstName = Global.getHtmlText(userArray, "first_name");
            city = Global.getHtmlText(userArray, "user_city");
            // The avatar URL goes directly onto the page because SaveProfileClickListener later
            // sends page.avatarUrl in the update request.
            page.avatarUrl = Global.getHtmlText(userArray, "profile_picture");
            userText = Global.getHtmlText(userArray, "user_text");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a response without response.user_array, marks the load as
            // failed and leaves the form untouched.
            this.failed = true;
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        try {
            page.hideProgress();
        } catch (Exception ex) {
        }
        if (this.failed) {
            Toast.makeText(page, "Error loading profile info..", Toast.LENGTH_SHORT).show();
        } else {
            page.nameEdit.setText(firstName);
            page.aboutEdit.setText(userText);
            page.hometownEdit.setText(city);
            // No image is requested for a null or empty avatar URL, so the avatar view keeps
            // whatever it already shows.
            if (page.avatarUrl != null && page.avatarUrl.length() > 0) {
                ImageLoader.getInstance().displayImage(page.avatarUrl, page.avatarView, MainApp.thumbOptions);
            }
        }
        super.onPostExecute(result);
    }
}
