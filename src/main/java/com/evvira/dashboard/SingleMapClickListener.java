/*
 * Starts the single-place map screen from the event channel with the stored coordinates, address
 * and name bundled under Lat, Lon, Add and Name.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;

class SingleMapClickListener implements View.OnClickListener {

    final DetailsEventChannel channel;
    final String address;
    final String lat;
    final String lon;
    final String name;

    /**
     * The constructor takes lat and lon before address, unlike the field order, so callers must
     * follow the parameter order.
     */
    SingleMapClickListener(DetailsEventChannel channel, String lat, String lon, String address, String name) {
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
        // Request code 100 identifies this launch when its result returns to the channel.
        channel.startActivityForResult(mapIntent, 100);
    }
}
