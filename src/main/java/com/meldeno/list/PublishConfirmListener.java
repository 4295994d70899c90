/*
 * Confirm-button handler for publishing a list. When there is a description, it builds the publish
 * URL and runs PublishListTask. Otherwise it closes the dialog and shows the add-note dialog
 * instead.
 */
package com.meldeno.list;

import android.content.DialogInterface;
import android.util.Log;

class PublishConfirmListener implements DialogInterface.OnClickListener
{
    final List_details listDetails;

    PublishConfirmListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // A list can only be published once it has a description
        if(listDetails.description.length() > 0)
        {
            // publishUrl ends with fb_id=, so userId fills both fb_id and Userid. The trip id
            // comes from the static List_details field, and the log line below cuts the URL before
            // the access token.
            String url = (new StringBuilder(DebugLog.publishUrl)).append(listDetails.userId).append("&Userid=").append(listDetails.userId).append("&AccessToken=").append(listDetails.accessToken).append("&mcw_unique_trip_id=").append(List_details.tripId).toString();
            Log.v("publish url", url.substring(0, url.indexOf("&AccessToken=")));
            (new PublishListTask(listDetails)).execute(new String[] {
                url
            });
        } else
        {
            dialog.dismiss();
            listDetails.showAddNoteDialog();
        }
    }
}
