/*
 * Keyboard search-action handler that runs the same search as the search button. It hides the
 * keyboard, rejects blank text with a toast, and otherwise launches a RegionSearchTask with the
 * trimmed, encoded query.
 */
package com.brimefen.movies;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brimefen.R;

class RegionSearchEditorActionListener implements TextView.OnEditorActionListener {
    final RegionList activity;

    RegionSearchEditorActionListener(RegionList regionList) {
        activity = regionList;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for every editor action, before actionId is checked.
        imm.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
        // Actions other than search do nothing beyond hiding the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
            if (TextUtils.getTrimmedLength(activity.searchField.getText()) == 0) {
                Toast.makeText(activity.getApplicationContext(),
                        R.string.newAllMenuSearch, Toast.LENGTH_SHORT).show();
            } else {
                activity.allLoaded = true;
                // The URL matches RegionSearchClickListener's: page 1, limit 10, the encoded text,
                // app name, version and device id.
                String search = (new StringBuilder("http://api.example/BookMyShow/getRegions.php?page=1&limit=10&search=")).append(Uri.encode(activity.searchField.getText().toString().trim())).append("&app_name=SAMPLEAPP_ANDROID&app_version=1.0").append("&device_id=")
                        .append(activity.telephonyManager.getDeviceId())
                        .toString();
                activity.searchTask = (new RegionSearchTask(activity)).execute(new String[] { search });
            }
        // Returning false leaves the action unconsumed, so the text view's default handling for it
        // still runs.
        return false;
    }
}
