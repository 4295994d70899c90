/*
 * Adds the current place to the trip held in selectedTripId, first checking placesDb for a
 * duplicate and reporting either outcome with a toast. Each database step opens, prepares and
 * closes placesDb around its own call. With no trip picked it prompts for a choice, then removes
 * dialog 20.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.IOException;

class AddToTripListener implements DialogInterface.OnClickListener {
    final Info info;

    AddToTripListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
        boolean spotExistsInTrip;
        long status;
        try {
            // -1 means no trip picked; the duplicate branch resets it to -1.
            if (info.selectedTripId != -1) {
                info.placesDb.openDatabase();
                info.placesDb.prepareDatabase();
                // The lookup keys on record id, the trip id as a string, and the server extra,
                // which may be null.
                spotExistsInTrip = info.placesDb.tripPlaceExists(info.recordId, String.valueOf(info.selectedTripId), info.getIntent().getStringExtra("server"));
                info.placesDb.close();
                if (spotExistsInTrip) {
                    Toast.makeText(info.getApplicationContext(), "This is already found in your Trips", Toast.LENGTH_SHORT).show();
                    info.selectedTripId = -1;
                } else {
                    String serviceCallFlag = "0";
                    String table = info.tableName;
                    info.choiceMade = false;
                    info.placesDb.openDatabase();
                    info.placesDb.prepareDatabase();
                    // A server extra replaces tableName as the target table and sets the flag to
                    // 1; without it the flag stays 0.
                    if (info.getIntent().getStringExtra("server") != null) {
                        serviceCallFlag = "1";
                        table = info.getIntent().getStringExtra("server");
                    }
                    status = info.placesDb.insertTripPlace(info.venueName, info.address, info.venueLatitude, info.venueLongitude, info.recordId, info.selectedTripId, table, serviceCallFlag, info.city, info.placeState, info.zipCode, info.phone, info.cityName, info.getIntent().getStringExtra("source"));
                    info.placesDb.close();
                    // insertTripPlace returns -1 on failure and anything else on success.
                    if (status == -1) {
                        Toast.makeText(info, R.string.toast_msg_for_exception, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(info, "Successfully added to the trip", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (info.selectedChoice == -1) {
                Toast.makeText(info.getApplicationContext(), "Please Select a Choice", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(info.getApplicationContext(), "Please Select a Choice", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
        }
        // Reached after success or after an IOException from placesDb, so in both cases the dialog
        // is removed.
        info.removeDialog(20);
    }
}
