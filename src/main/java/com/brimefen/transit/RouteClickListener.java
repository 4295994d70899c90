/*
 * Opens StopNameList for the route of an AllStops row. The "stop_name" extra carries the route
 * name here. The "City" extra is copied at click time from the intent that started the AllStops
 * activity.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;

class RouteClickListener implements View.OnClickListener {
    final AllStopsAdapter adapter;
    private String routeId;
    private String routeName;

    RouteClickListener(AllStopsAdapter allStopsAdapter, String routeId,
                       String routeName) {
        adapter = allStopsAdapter;
        this.routeId = routeId;
        this.routeName = routeName;
    }


    @Override
    public void onClick(View arg0) {

        Intent intent = new Intent(adapter.allStops, StopNameList.class);
        intent.putExtra("route_id", routeId);
        intent.putExtra("stop_name", routeName);
        intent.putExtra("City", adapter.allStops.getIntent().getStringExtra("City"));
        adapter.allStops.startActivity(intent);
    }
}
