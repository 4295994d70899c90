/*
 * Turns a tap on an airport row into a launch of SubListingPageAirport, passing that row's airport
 * code and name as extras.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/** Opens SubListingPageAirport for the selected airport row. */
class AirportItemClickListener implements AdapterView.OnItemClickListener {
    final ListingPageAirport airport;

    AirportItemClickListener(ListingPageAirport airport) {
        this.airport = airport;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle params = new Bundle();
        // The position indexes airport.airports directly, so the adapter rows must stay in that
        // list's order; "code" takes the item id that LoadAirportListTask fills from airport_code.
        params.putString("code", airport.airports.get(position).getId());
        params.putString("name", airport.airports.get(position).getName());
        intent.putExtras(params);
        intent.setClass(airport.getApplicationContext(), SubListingPageAirport.class);
        airport.startActivity(intent);
    }
}
