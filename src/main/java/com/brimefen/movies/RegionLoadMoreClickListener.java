/*
 * Handles the load-more button. It builds the region feed URL for the activity's current page with
 * a page size of 15, then starts a background page load. The running task is stored on the
 * activity.
 */
package com.brimefen.movies;

import android.view.View;

class RegionLoadMoreClickListener implements View.OnClickListener {

    final RegionList activity;

    RegionLoadMoreClickListener(RegionList regionList) {
        activity = regionList;
    }

    @Override
    public void onClick(View v) {

        // allLoaded is cleared before the request, and RegionPageLoadTask clears it again when
        // results arrive.
        activity.allLoaded = false;
        String uri = (new StringBuilder(
                "http://api.example/BookMyShow/getRegions.php?page=")).append(activity.page).append("&limit=15&app_name=SAMPLEAPP_ANDROID&app_version=1.0").append("&device_id=")
                .append(activity.telephonyManager.getDeviceId())
                .toString();
        activity.loadMoreTask = new RegionPageLoadTask(activity).execute(new String[] { uri });
    }
}
