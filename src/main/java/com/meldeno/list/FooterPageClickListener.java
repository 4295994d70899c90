package com.meldeno.list;

import android.view.View;

class FooterPageClickListener implements View.OnClickListener {

    final AllList listDetails;

    FooterPageClickListener(AllList listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void onClick(View v) {
        listDetails.page++;
        listDetails.pageLimit = listDetails.pageLimit + 10;
        DebugLog.log("page increments in footer click event----", "s", listDetails.page + "");
        switch (listDetails.listMode) {
            case 1:
                listDetails.url = "http://api.example/lists_new/getAllPublishedTrips.php?city=" + listDetails.city + "&page=" + listDetails.page;

                DebugLog.log("Footer view---", "s", listDetails.url);
                new FetchListsTask(listDetails).execute(new String[]{listDetails.url});
                break;

            case 2:
                listDetails.url = "http://api.example/lists_new/gettripsJSON.php?DeviceType=Android&fb_id=" + listDetails.userId + "&Userid=" + listDetails.userId + "&AccessToken=" + listDetails.accessToken + "&city=" + listDetails.city + "&page=" + listDetails.page + "&limit=" + listDetails.pageLimit;

                DebugLog.log("Footer view---", "s", listDetails.url);
                new FetchListsTask(listDetails).execute(new String[]{listDetails.url});
                break;


            case 5:
                listDetails.url = "http://api.example/lists_new/trip_bookmark/getBookmarkTrips.php?fb_id=" + listDetails.userId + "&Userid=" + listDetails.userId + "&AccessToken=" + listDetails.accessToken + "&page=" + listDetails.page + "&limit=" + listDetails.pageLimit + "&city=" + listDetails.city;

                DebugLog.log("Footer view---", "s", listDetails.url);
                new FetchListsTask(listDetails).execute(new String[]{listDetails.url});
                break;

            default:
                listDetails.footerView.setVisibility(View.GONE);
                break;
        }
    }
}
