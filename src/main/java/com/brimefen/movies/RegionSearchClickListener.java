/*
 * Search button handler. It hides the keyboard and rejects blank input with a toast. Otherwise it
 * starts a RegionSearchTask for the trimmed, URL-encoded query against page 1 of the region feed,
 * storing the task on the activity.
 */
package com.brimefen.movies;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brimefen.R;

class RegionSearchClickListener implements View.OnClickListener {
    final RegionList activity;

    RegionSearchClickListener(RegionList regionList) {
        activity = regionList;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchButton.getWindowToken(), 0);
        // Whitespace-only text counts as empty: "   " has a trimmed length of 0 and shows the
        // newAllMenuSearch message.
        if (TextUtils.getTrimmedLength(activity.searchField.getText()) == 0) {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.newAllMenuSearch, Toast.LENGTH_SHORT).show();
        } else if (activity.searchField.getText().length() == 0) {
            Toast.makeText(activity,
                    "Please enter any valid data for search", Toast.LENGTH_LONG).show();
        } else {
            // allLoaded is set true for a search, whereas page loads set it false.
            activity.allLoaded = true;
            // Only the first 10 matches are requested. Uri.encode escapes spaces and symbols so
            // the typed text cannot break the query string.
            String search = (new StringBuilder("http://api.example/BookMyShow/getRegions.php?page=1&limit=10&search=")).append(Uri.encode(activity.searchField.getText().toString().trim())).append("&app_name=SAMPLEAPP_ANDROID&app_version=1.0").append("&device_id=")
                    .append(activity.telephonyManager.getDeviceId())
                    .toString();
            activity.searchTask = (new RegionSearchTask(activity)).execute(new String[] { search });
        }
    }
}
