/*
 * Publishes the list only when it has a description. It starts PublishListTask with a URL built
 * from DebugLog.publishUrl, userId, accessToken and the static tripId. With an empty description
 * it opens the add-note dialog instead.
 */
package com.meldeno.list;

import android.view.View;

class PublishClickListener implements View.OnClickListener {

    final List_details listDetails;

    PublishClickListener(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void onClick(View view) {

        if (listDetails.description.length() > 0) {
            String url = DebugLog.publishUrl + listDetails.userId + "&Userid=" + listDetails.userId + "&AccessToken=" + listDetails.accessToken + "&mcw_unique_trip_id=" + List_details.tripId;
            new PublishListTask(listDetails).execute(url);
        } else {
            listDetails.showAddNoteDialog();
        }
    }
}
