/*
 * Opens the single-location map screen for one place, passing latitude, longitude, address and
 * name as strings under the keys Lat, Lon, Add and Name.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;

class MapLocationClickListener implements View.OnClickListener {

    final DetailsEventChannel channel;
    final String lat;
    final String lon;
    final String address;
    final String name;

    MapLocationClickListener(DetailsEventChannel channel, String lat, String lon, String address, String name) {
        this.channel = channel;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        Intent mapIntent = new Intent(channel, SingleMapActivity.class);
        Bundle b = new Bundle();
        b.putString("Lat", lat);
        b.putString("Lon", lon);
        b.putString("Add", address);
        b.putString("Name", name);
        mapIntent.putExtras(b);
        // Started for result with request code 100, so any result is delivered to the channel
        // activity's onActivityResult with that code.
        channel.startActivityForResult(mapIntent, 100);
    }
}
