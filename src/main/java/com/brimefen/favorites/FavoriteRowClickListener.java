/*
 * Handles a tap on a favorite row. When Favorite was opened with fromLocation, the row's
 * coordinates and name go to changeLocation and the screen finishes. Otherwise, rows whose
 * "serviceCallFlag" is "1" open Info with the row's fields copied into extras, and other rows do
 * nothing. Before Info starts, the application is marked as having a location and the whole items
 * list is handed to a new ListingState as filters.
 */
package com.brimefen.favorites;

import android.content.Intent;
import android.view.View;

import com.brimefen.Info;
import com.brimefen.ListingState;
import com.brimefen.MainApp;

import java.util.ArrayList;
import java.util.HashMap;

class FavoriteRowClickListener implements View.OnClickListener
{
    final FavoriteAdapter adapter;

    private int position = 0;

    private ArrayList items;

    FavoriteRowClickListener(FavoriteAdapter adapter, int position,
            ArrayList items)
    {
        this.adapter = adapter;

        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View view)
    {

        if (adapter.favorite.fromLocation)
        {
            // The row's "Latitude", "Longitude" and "Name" strings are passed with the position,
            // which changeLocation uses to index its nearby records; finish is also called inside
            // changeLocation.
            adapter.favorite.changeLocation(
                    (String) ((HashMap) items.get(position)).get("Latitude"),
                    (String) ((HashMap) items.get(position)).get("Longitude"),
                    (String) ((HashMap) items.get(position)).get("Name"),position);
            adapter.favorite.finish();
        }
        else
        {
            // equals is called on the flag string itself, so a row reaching this branch must
            // contain "serviceCallFlag".
            if (((String) ((HashMap) items.get(position))
                    .get("serviceCallFlag")).equals("1"))

            {
                System.out.println("Enter 1");
                MainApp mainapp = (MainApp) adapter.favorite
                        .getApplicationContext();
                mainapp.setHasLocation(true);

                Intent i = new Intent(adapter.favorite, Info.class);
                i.putExtra("server",
                        (String) ((HashMap) items.get(position)).get("server"));

                ListingState listingState = new ListingState();
                // setFilters receives the entire list, not just the tapped row.
                listingState.setFilters(items);

                // The state and zip values each add ", value" only when present. For example, city
                // "Springfield", state "IL" and no zip give "Springfield, IL".
                String statePart = "";
                statePart = (((HashMap) items.get(position)).get("state") == null) ? ""
                        : ", "
                                + (String) ((HashMap) items
                                        .get(position)).get("state");

                String zipPart = (((HashMap) items.get(position)).get("zip") == null) ? ""
                        : ", "
                                + (String) ((HashMap) items.get(position))
                                .get("zip");
                String address = (String) ((HashMap) items.get(position))
                        .get("city") + statePart + zipPart;

                i.putExtra("Name",
                        (String) ((HashMap) items.get(position)).get("Name"));

                i.putExtra(
                        "Address",
                        (String) ((HashMap) items.get(position))
                                .get("Address"));

                i.putExtra("address", address);
                i.putExtra("City", (String) ((HashMap) items.get(position))
                        .get("city"));
                i.putExtra("State", (String) ((HashMap) items.get(position))
                        .get("state"));

                i.putExtra("ZipCode",
                        (String) ((HashMap) items.get(position)).get("zip"));

                i.putExtra("Phone", (String) ((HashMap) items.get(position))
                        .get("phone"));

                i.putExtra("source", (String) ((HashMap) items.get(position))
                        .get("source"));

                // latitude and longitude
                i.putExtra("Latitude",
                        (String) ((HashMap) items.get(position)).get("Latitude"));
                i.putExtra("Longitude",
                        (String) ((HashMap) items.get(position)).get("Longitude"));

                // The same row "Id" value is sent under three keys: "Id", "Mcw_Master_Id" and
                // "id_of_selected_record".
                i.putExtra("Id", (String) ((HashMap) items.get(position))
                        .get("Id"));

                i.putExtra("Mcw_Master_Id",
                        (String) ((HashMap) items.get(position)).get("Id"));

                i.putExtra("id_of_selected_record",
                        (String) ((HashMap) items.get(position)).get("Id"));

                // The position travels as a String, e.g. row 3 becomes "3".
                i.putExtra("position", "" + position);

                // The boolean extra is added only for rows whose "server" equals "from_yellowapi";
                // for other rows it is absent. Because equals is called on "server", this branch
                // needs that key to be present.
                if (((String) ((HashMap) items.get(position))
                        .get("server")).equals("from_yellowapi"))
                {
                    i.putExtra("from_yellowapi", true);
                }

                adapter.favorite.startActivity(i);
            }
        }
    }
}//Class
