/*
 * Advances the shared AllList's paging state when the footer is clicked, then starts a
 * FetchListsTask for the next page. The listener changes page, pageLimit and url on AllList
 * directly, so the task sees the values this click just set. listMode picks the request URL.
 */
package com.meldeno.list;

import android.view.View;

class FooterPageClickListener implements View.OnClickListener {

    final AllList allList;

    FooterPageClickListener(AllList allList) {
        this.allList = allList;
    }

    @Override
    public void onClick(View v) {
        // Both counters grow before the switch, even when the default branch fetches nothing; page
        // 1 with limit 10 becomes page 2 with limit 20.
        allList.page++;
        allList.pageLimit = allList.pageLimit + 10;
        DebugLog.log("page increments in footer click event----", "s", allList.page + "");
        switch (allList.listMode) {
            case 1:
                // Mode 1 sends only city and page, so the grown pageLimit is not used here.
                allList.url = "http://api.example/lists_new/getAllPublishedTrips.php?city=" + allList.city + "&page=" + allList.page;

                DebugLog.log("Footer view---", "s", allList.url);
                new FetchListsTask(allList).execute(new String[]{allList.url});
                break;

            case 2:
                allList.url = "https://api.example/lists_new/gettripsJSON.php?DeviceType=Android&fb_id=" + allList.userId + "&Userid=" + allList.userId + "&AccessToken=" + allList.accessToken + "&city=" + allList.city + "&page=" + allList.page + "&limit=" + allList.pageLimit;

                DebugLog.log("Footer view---", "s", allList.url);
                new FetchListsTask(allList).execute(new String[]{allList.url});
                break;


            case 5:
                allList.url = "http://api.example/lists_new/trip_bookmark/getBookmarkTrips.php?fb_id=" + allList.userId + "&Userid=" + allList.userId + "&AccessToken=" + allList.accessToken + "&page=" + allList.page + "&limit=" + allList.pageLimit + "&city=" + allList.city;

                DebugLog.log("Footer view---", "s", allList.url);
                new FetchListsTask(allList).execute(new String[]{allList.url});
                break;

            default:
                // Any mode other than 1, 2 or 5 ends paging by hiding the footer.
                allList.footerView.setVisibility(View.GONE);
                break;
        }
    }
}
