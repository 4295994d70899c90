/*
 * Opens StopNameList for the stop id captured when the row was bound. It sends that id as the
 * route_id extra, together with the homelist's stopName and the City extra forwarded from the
 * intent that started the homelist.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;

class HomelistStopClickListener implements View.OnClickListener {
    final HomelistStopAdapter adapter;
    private String stopId;

    HomelistStopClickListener(HomelistStopAdapter a, String id) {
        this.adapter = a;
        this.stopId = id;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.homelist, StopNameList.class);
        intent.putExtra("route_id", this.stopId);
        intent.putExtra("stop_name", this.adapter.homelist.stopName);
        intent.putExtra("City", this.adapter.homelist.getIntent().getStringExtra("City"));
        this.adapter.homelist.startActivity(intent);
    }
}
