/*
 * Dialog button handler that saves an edited description. It URL-encodes the EditText's text and
 * builds an update request carrying the trip's ids, name, category, thumbnail and city. It then
 * runs that request through PublishTripTask.
 */
package com.meldeno.list;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

class UpdateTripDialogListener implements DialogInterface.OnClickListener
{
    final EditText input;
    final List_details listDetails;

    UpdateTripDialogListener(List_details l, EditText edittext)
    {
        listDetails = l;
        
        input = edittext;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        // Only the description is encoded here; the other fields are appended as they stand.
        String desc = Uri.encode(input.getText().toString());
        try
        {
            String url = (new StringBuilder("http://app-server.example/lists_new/updateTrip.php?mcw_unique_trip_id=")).append(List_details.tripId).append("&trip_id=").append(listDetails.tripRecordId).append("&trip_name=").append(List_details.name).append("&fb_id=").append(listDetails.userId).append("&desc=").append(desc).append("&category=").append(listDetails.category).append("&thumb_url=").append(listDetails.thumbnailUrl).append("&city=").append(listDetails.city).append("&Userid=").append(listDetails.userId).append("&AccessToken=").append(listDetails.accessToken).toString();
            // Logs the URL only up to the access token; the catch covers failures while building
            // the URL or starting the task.
            DebugLog.log("update url----", "s", url.substring(0, url.indexOf("&AccessToken=")));
            (new PublishTripTask(listDetails)).execute(new String[] {
                url
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
