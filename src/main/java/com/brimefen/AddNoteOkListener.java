/*
 * When the note dialog's OK is pressed, this builds one request URL and hands it to AddToListTask,
 * which runs it in the background. The URL combines the first venue row of the Info screen, the
 * typed note, the saved device id, the app's address and the user's id and token. Free text goes
 * through enc, while ids and coordinates are appended as they are.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.widget.EditText;

import com.meldeno.list.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Adds the venue with the typed note to the list picked before, in the background.
 */
class AddNoteOkListener implements DialogInterface.OnClickListener {
    final Info info;
    final EditText input;

    AddNoteOkListener(Info info, EditText input) {
        this.info = info;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        // venueRows must hold at least one row, since get(0) on an empty list throws before the
        // try is reached.
        HashMap<String, String> venue = info.venueRows.get(0);
        try {
            String url = DebugLog.addVenuesUrl + info.getSavedDeviceId() + "&notes=" + enc(input.getText().toString())
                    + "&mcw_unique_trip_id=" + ((MainApp) info.getApplicationContext()).getAddress()
                    + "&fb_id=" + info.userId + "&Userid=" + info.userId + "&AccessToken=" + info.accessToken
                    + "&lat=" + venue.get("Latitude") + "&lon=" + venue.get("Longitude")
                    + "&address=" + enc(venue.get("Address"))
                    + "&venue_id=" + venue.get("Mcw_Master_Id") + "&venue_source=mcw_db&venue_category=" + enc(Info.venueCategory)
                    + "&venue_name=" + enc(venue.get("Name")) + "&mcw_master_id=" + venue.get("Mcw_Master_Id");
            new AddToListTask(info).execute(url);
        } catch (Exception e) {
            // If the encoding or the MainApp cast fails, the error is printed and no request is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * String.valueOf turns a null field into the text "null" rather than throwing. As an example,
     * "Cafe & Bar" becomes "Cafe+%26+Bar".
     */
    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(s), "UTF-8");
    }
}
