/*
 * Opens AddNewTrip with the current place's name, address, coordinates, record id, city, state,
 * zip and phone, then removes dialog 20.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvira.trips.AddNewTrip;

class OpenAddTripListener implements DialogInterface.OnClickListener {
    final Info info;

    OpenAddTripListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int id) {
        String serviceCallFlag = "0";
        String table = info.tableName;
        // A server extra replaces tableName as the table and sets serviceCallFlag to 1; without it
        // the flag stays 0, as in AddToTripListener.
        if (info.getIntent().getStringExtra("server") != null) {
            serviceCallFlag = "1";
            table = info.getIntent().getStringExtra("server");
        }
        Intent new_intent = new Intent(info, AddNewTrip.class);
        new_intent.putExtra("getBackToList", true);
        new_intent.putExtra("name", info.venueName);
        new_intent.putExtra("address", info.address);
        new_intent.putExtra("latitude", info.venueLatitude);
        new_intent.putExtra("longitude", info.venueLongitude);
        new_intent.putExtra("s_pkid", info.recordId);
        new_intent.putExtra("table", table);
        new_intent.putExtra("serviceCallFlag", serviceCallFlag);
        new_intent.putExtra("city", info.city);
        new_intent.putExtra("state", info.placeState);
        new_intent.putExtra("zip", info.zipCode);
        new_intent.putExtra("phone", info.phone);
        info.startActivity(new_intent);
        info.removeDialog(20);
    }
}
