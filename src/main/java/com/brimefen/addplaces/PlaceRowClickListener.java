/*
 * Handles a tap on one row of a place list. It reads the row's latitude, "lag" and name from the
 * shared list of maps and records that place in the location table under the activity's city. It
 * then opens AddMyPlace with the row's values. The database helper is reached through the
 * adapter's activity and is opened and closed around each call. The position given at construction
 * picks the row, so each row needs its own listener.
 */
package com.brimefen.addplaces;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class PlaceRowClickListener implements View.OnClickListener
{
    /**
     * Adapter that created this listener; its activity supplies the database helper, the city name
     * and the context used to start AddMyPlace.
     */
    final PlaceRowAdapter parent;

    private int position = 0;

    private ArrayList places;

    PlaceRowClickListener(PlaceRowAdapter parent, int position,
            ArrayList places)
    {
        this.parent = parent;

        this.position = position;
        this.places = places;
    }

    @Override
    public void onClick(View view)
    {
        // Each value is a String cast from the HashMap at this row; a missing key yields null
        // here.
        String latitude_ = (String) ((HashMap) places.get(position)).get("lat");
        String lag_ = (String) ((HashMap) places.get(position)).get("lag");
        String name_ = (String) ((HashMap) places.get(position)).get("name");

        // look up the stored location id
        int id = 0;
        // The catch still closes the helper; a failed lookup leaves id at 0, which takes the
        // update branch below.
        try
        {
            parent.activity.dbHelper.openDatabase();
            id = parent.activity.dbHelper
                    .findLocationId(latitude_, lag_, parent.activity.cityName);
            parent.activity.dbHelper.close();
        }
        catch (Exception e)
        {
            parent.activity.dbHelper.close();
        }

        // inserting data
        if (id == -1)
        {
            // Reaching here means findLocationId returned -1, meaning no matching row, so the
            // place is inserted with an empty second field.
            parent.activity.dbHelper.openDatabase();
            parent.activity.dbHelper.insertLocation(name_, "", latitude_, lag_,
                    parent.activity.cityName);
            parent.activity.dbHelper.close();
        }
        // updating data
        else
        {

            System.out.println("UPDATE FOR LIST");
            // Widens the int id to the long row id passed to updateLocation, e.g. 42 becomes 42L.
            long rowId = Integer.valueOf(id).longValue();

            parent.activity.dbHelper.openDatabase();
            parent.activity.dbHelper.updateLocation(rowId, name_, " ", latitude_,
                    lag_, parent.activity.cityName);
            parent.activity.dbHelper.close();
        }

        // leading the user to the other activity

        Intent intent = new Intent(parent.activity, AddMyPlace.class);

        // The extras mirror the row's map. "pk_for_record_in_db" comes from the row's "id" key,
        // not from the id looked up above, and both boolean flags are set to true.
        intent.putExtra("lat", latitude_);
        intent.putExtra("lag", lag_);
        intent.putExtra("name", name_);
        intent.putExtra("byMap",
                (String) ((HashMap) places.get(position)).get("byMap"));
        intent.putExtra("pk_for_record_in_db",
                (String) ((HashMap) places.get(position)).get("id"));
        intent.putExtra("fromList", true);
        intent.putExtra("FROM_ADDPLACE", true);

        parent.activity.startActivity(intent);

    }
}
