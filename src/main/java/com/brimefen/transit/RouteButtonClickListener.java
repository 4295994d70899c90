/*
 * Opens StopNameList for the first of the route ids split from the tapped row, passing
 * StopDetail's stopName and forwarding its City extra. The whole array is kept, but only element 0
 * is sent.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;

class RouteButtonClickListener implements View.OnClickListener {
    final StopDetailRouteAdapter adapter;
    final String[] routeIds;

    RouteButtonClickListener(StopDetailRouteAdapter a, String[] routeIds) {
        this.adapter = a;
        this.routeIds = routeIds;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.detail, StopNameList.class);
        intent.putExtra("route_id", this.routeIds[0]);
        intent.putExtra("stop_name", this.adapter.detail.stopName);
        intent.putExtra("City", this.adapter.detail.getIntent().getStringExtra("City"));
        this.adapter.detail.startActivity(intent);
    }
}
