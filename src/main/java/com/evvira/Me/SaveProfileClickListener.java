/*
 * Builds the profile update URL from the form and page values, stores it on the page and starts
 * UpdateProfileTask to send it.
 */
package com.evvira.Me;

import android.net.Uri;
import android.view.View;

import com.ixrelor.nonui.Global;

class SaveProfileClickListener implements View.OnClickListener {
    final MeAccountSettingPage page;

    SaveProfileClickListener(MeAccountSettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Name and hometown need at least two characters and the about text at least one. Shorter
        // input keeps the page's previous value, so a one-letter name leaves profileName
        // unchanged.
        if (page.nameEdit.getText().toString().length() > 1) {
            page.profileName = page.nameEdit.getText().toString();
        }
        if (page.aboutEdit.getText().toString().length() > 0) {
            page.profileAbout = page.aboutEdit.getText().toString();
        }
        if (page.hometownEdit.getText().toString().length() > 1) {
            page.profileHometown = page.hometownEdit.getText().toString();
        }
        // Only the name, hometown and about text go through Uri.encode. The URL is kept on the
        // page because UpdateProfileTask reads page.url.
        page.url = "http://prod.api.example/lists/user_edit_profile.php?user_id="+page.userId+
                "&format=json&first_name="+Uri.encode(page.profileName)+"&last_name=&user_city="+Uri.encode(page.profileHometown)+
                "&profile_picture="+page.avatarUrl+"&api_key=YOUR_API_KEY"+
                "&user_text="+Uri.encode(page.profileAbout)+
                "&device_id="+page.deviceId+"&app_name="+Global.appName+"&app_version="+Global.appVersion+
                "&DeviceType="+Global.deviceModel+
                "&city_name="+Global.cityName+
                "&city_id="+page.preferences.getString("city_id", "")+
                "&AccessToken="+page.token+
                "&fb_id="+page.preferences.getString("fb_id", "")+
                "&DeviceType="+Global.deviceModel;
        new UpdateProfileTask(page).execute(new Void[0]);
    }
}
