/*
 * This passes the first venue row's latitude, longitude, name and address to SingleMapActivity.
 * They are sent as the row's strings, under the keys Lat, Lon, Name and Add.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.sydalio.SingleMapActivity;

import java.util.HashMap;

/**
 * Shows the venue on the single-place map.
 */
class InfoMapClickListener implements View.OnClickListener {
    final Info info;

    InfoMapClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        // venueRows must hold at least one row, or get(0) throws.
        HashMap<String, String> venue = info.venueRows.get(0);
        Intent intent = new Intent(info, SingleMapActivity.class);
        intent.putExtra("Lat", venue.get("Latitude"));
        intent.putExtra("Lon", venue.get("Longitude"));
        intent.putExtra("Name", venue.get("Name"));
        intent.putExtra("Add", venue.get("Address"));
        info.startActivity(intent);
    }
}
