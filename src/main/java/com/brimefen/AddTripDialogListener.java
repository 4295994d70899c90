/*
 * Acts on selectedChoice when the dialog is confirmed. For choice 1 it loads trip names for
 * cityName from placesDb. If names come back, it shows dialog 20 so a trip can be picked; if
 * loadTripNames leaves them null, it opens AddNewTrip with the place's details. A choice of -1
 * gets a prompt toast, and dialog 10 is removed afterwards.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.evvira.trips.AddNewTrip;

class AddTripDialogListener implements DialogInterface.OnClickListener {
    final Info info;

    AddTripDialogListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
        // ChoiceSelectListener sets this index; a choice of 0, or any value other than 1 or -1,
        // only removes the dialog.
        if (info.selectedChoice == 1) {
            try {
                info.placesDb.prepareDatabase();
                info.placesDb.openDatabase();
                // The trip names and ids are read back from placesDb after the load and must be
                // copied before close.
                info.placesDb.loadTripNames(info.cityName);
                info.tripNames = info.placesDb.names;
                info.tripIds = info.placesDb.ids;
                info.placesDb.close();
                if (info.tripNames != null) {
                    info.showDialog(20);
                } else {
                    String serviceCallFlag = "0";
                    String table = info.tableName;
                    // A server extra overrides tableName and sets the flag to 1, as in
                    // AddToTripListener.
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
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (info.selectedChoice != 0 && info.selectedChoice == -1) {
            Toast.makeText(info.getApplicationContext(), "Please Select a Choice", Toast.LENGTH_SHORT).show();
        }
        // Runs after any exception from the choice-1 branch has been printed, so such an exception
        // does not keep dialog 10 open.
        info.removeDialog(10);
    }
}
