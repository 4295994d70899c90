/*
 * Handles a tap on a search row's add button by saving that row's place as a trip place in the
 * page's local store, unless one with the same Id, label and source is already stored. The row is
 * read as a HashMap from items at the stored position, and all database work goes through
 * adapter.page.searchHelper. The helper is opened before each step and closed after it. Messages
 * follow page.language: English when it equals "ENGLISH", German otherwise. After an insert
 * attempt the page is finished, while a duplicate leaves it open.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

class AddToTripListener2 implements View.OnClickListener {
    private int position;
    /**
     * Each element is cast to a HashMap and its string values are read by key, so a missing key
     * yields null.
     */
    private ArrayList items;
    ImageButton button;
    final SearchResultAdapter adapter;
    AddToTripListener2(SearchResultAdapter adapter, int position, ArrayList items, ImageButton button) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
        this.button = button;
    }

    public void onClick (View v) {



        adapter.page.searchHelper.openDatabase();
        // The key is the row's Id plus the app label and page source; the database is closed
        // before branching and reopened for the insert below.
        boolean exists = adapter.page.searchHelper.tripPlaceExists((String) ((HashMap) items.get(position)).get("Id"),adapter.page.appConstants.getLabel(), adapter.page.source);
        adapter.page.searchHelper.close();

        if (exists) {

            if(adapter.page.language.equals("ENGLISH")){

                Toast.makeText(adapter.page.getApplicationContext(), "This is already found in your Trips", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(adapter.page.getApplicationContext(), "Dieser Ort existiert bereits in meine Ausflüge.", Toast.LENGTH_SHORT).show();
            }

        } else {



            adapter.page.searchHelper.openDatabase();
            // Starting from 0, only the -1 that insertTripPlace returns is treated as a failure
            // below.
            long id = 0;


            if(adapter.page.source!=null) {


                id = adapter.page.searchHelper.insertTripPlace((String) ((HashMap) items.get(position)).get("Name"), (String) ((HashMap) items.get(position)).get("Address"),
                        (String) ((HashMap) items.get(position)).get("Latitude"), (String) ((HashMap) items.get(position)).get("Longitude"), (String) ((HashMap) items.get(position)).get("Id"), adapter.page.appConstants.getLabel(), adapter.page.source, "1", (String) ((HashMap) items.get(position)).get("City"), (String) ((HashMap) items.get(position)).get("State"), (String) ((HashMap) items.get(position)).get("Zipcode"), (String) ((HashMap) items.get(position)).get("Phone"),(String)((HashMap)items.get(position)).get("source"));
            }
            adapter.page.searchHelper.close();
            if (id == -1) {
                Toast.makeText(adapter.page, R.string.toast_msg_for_exception, Toast.LENGTH_SHORT).show();
            } else {
                if(adapter.page.language.equals("ENGLISH")){

                    Toast.makeText(adapter.page, "The place has been successfully added to the trip", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(adapter.page, "Erfolgreich zu meine Ausflüge hinzugefügt.", Toast.LENGTH_SHORT).show();
                }



                // Hands the new row id back to the page.
                adapter.page.lastUpdate = id;
            }

            // Runs after both a failed and a successful insert, closing the search screen.
            adapter.page.finish();
        }
    }
}
