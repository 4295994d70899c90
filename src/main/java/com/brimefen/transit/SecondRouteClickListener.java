/*
 * Opens StopNameList for the route on a nearby-stop row's second button. The route id and stop
 * name are captured when the row is bound, and the "City" extra is read at click time from
 * NearByStopList's launching intent.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;

class SecondRouteClickListener implements View.OnClickListener {
    final NearByStopAdapter adapter;
    private String routeId;
    private String stopName;

    SecondRouteClickListener(NearByStopAdapter nearByStopAdapter,
                             String routeId, String stopName) {
        adapter = nearByStopAdapter;
        this.routeId = routeId;
        this.stopName = stopName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, StopNameList.class);
        intent.putExtra("route_id", routeId);
        intent.putExtra("stop_name", stopName);
        intent.putExtra("City", adapter.activity.getIntent().getStringExtra("City"));
        adapter.activity.startActivity(intent);
    }
}
