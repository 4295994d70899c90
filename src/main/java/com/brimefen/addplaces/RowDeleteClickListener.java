/*
 * Deletes one place row: removes its record from the database by the row map's id, removes it from
 * the shared list, and tells the activity's current adapter to redraw.
 */
package com.brimefen.addplaces;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class RowDeleteClickListener implements View.OnClickListener {

    final PlaceRowAdapter adapter;
    private int position;
    private ArrayList items;

    RowDeleteClickListener(PlaceRowAdapter adapter, int position, ArrayList items) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View arg0) {
        adapter.activity.dbHelper.openDatabase();

        String id = (String) ((HashMap) items.get(position)).get("id");

        if (adapter.activity.dbHelper.deleteMyPlace(Long.parseLong(id))) {

        }
        adapter.activity.dbHelper.close();
        // Later positions shift down by one, and the redraw below rebinds their listeners with the
        // new positions.
        items.remove(position);
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
