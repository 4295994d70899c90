/*
 * Bound to one row. On click it reads the map at position in items and opens Info, with
 * mcw_master_id in a bundle and lat and lon as string extras.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.Info;

import java.util.ArrayList;
import java.util.HashMap;

class MapInfoClickListener implements View.OnClickListener {
    final List_details listDetails;
    /**
     * Position and list are fixed at construction. Each element must be a HashMap holding String
     * values, or the casts in onClick throw.
     */
    private int position;
    private ArrayList items;

    MapInfoClickListener(List_details listDetails, int position, ArrayList items) {
        this.listDetails = listDetails;
        this.position = position;
        this.items = items;
    }

    public void onClick(View v) {
        System.out.println("mylist-------" + items);
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("Mcw_Master_Id", (String) ((HashMap) items.get(position)).get("mcw_master_id"));
        intent.putExtras(b);
        intent.putExtra("Latitude", (String) ((HashMap) items.get(position)).get("lat"));
        intent.putExtra("Longitude", (String) ((HashMap) items.get(position)).get("lon"));
        intent.setClass(listDetails.getApplicationContext(), Info.class);
        listDetails.startActivity(intent);
    }
}
