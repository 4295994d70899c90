/*
 * Opens StopDetail_homelist_transit for one stop in the list shared with NearByStopAdapter. It
 * passes the stop's id, name, longitude and latitude as string extras, plus the launching intent's
 * "City". It logs an event through the activity before starting the detail screen.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class StopItemClickListener implements View.OnClickListener {
    final NearByStopAdapter adapter;
    /**
     * Fixed when the row is bound and read against the stops list only at click time, so the list
     * must still hold an entry at this index.
     */
    int position;
    private ArrayList stops;

    StopItemClickListener(NearByStopAdapter nearByStopAdapter,
                          int position, ArrayList stops) {
        adapter = nearByStopAdapter;
        this.position = position;
        this.stops = stops;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(adapter.activity, StopDetail_homelist_transit.class);
        System.out.println("stop_id-"
                + (String) ((HashMap) stops.get(position)).get("stop_id"));
        System.out.println("name-"
                + (String) ((HashMap) stops.get(position)).get("name"));
        intent.putExtra("id",
                (String) ((HashMap) stops.get(position)).get("stop_id"));
        // The "name" extra is taken from the item's "stop_name" key.
        intent.putExtra("name",
                (String) ((HashMap) stops.get(position)).get("stop_name"));
        intent.putExtra("lon",
                (String) ((HashMap) stops.get(position)).get("longitude"));
        intent.putExtra("lat",
                (String) ((HashMap) stops.get(position)).get("latitude"));
        intent.putExtra("City", adapter.activity.getIntent().getStringExtra("City"));
        adapter.activity.logEvent("GettingAround_Route_Details", "List Item Clicked", "");
        adapter.activity.startActivity(intent);
    }
}
