/*
 * Opens the Info screen for one search result when its row is tapped. It copies the row's Name,
 * Address, Phone, Latitude, Longitude, source and City from its HashMap into intent extras of the
 * same names, and the Id under id_of_selected_record. Two more extras are always set: server as
 * the string from_yellowapi, and from_yellowapi as boolean true.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class ResultDetailListener implements View.OnClickListener {
    /**
     * Index into items, fixed when the row was bound.
     */
    private int position;
    ArrayList items;

    final  SearchResultAdapter adapter;
    ResultDetailListener(SearchResultAdapter adapter, int position, ArrayList items) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
    }
    public void onClick (View v) {
        Intent detail = new Intent(adapter.page, Info.class);

        detail.putExtra("server", "from_yellowapi");

        detail.putExtra("Name", (String) ((HashMap) items.get(position)).get("Name"));
        detail.putExtra("Address",(String) ((HashMap)items.get(position)).get("Address"));
        detail.putExtra("Phone", (String) ((HashMap)items.get(position)).get("Phone"));
        detail.putExtra("Latitude", (String) ((HashMap)items.get(position)).get("Latitude"));
        detail.putExtra("source",(String)((HashMap)items.get(position)).get("source"));
        detail.putExtra("Longitude", (String) ((HashMap)items.get(position)).get("Longitude"));
        detail.putExtra("id_of_selected_record", (String) ((HashMap) items.get(position)).get("Id"));

        detail.putExtra("City",(String)((HashMap)items.get(position)).get("City"));

        detail.putExtra("from_yellowapi", true);

        adapter.page.startActivity(detail);
    }
}
