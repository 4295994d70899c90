/*
 * Opens AddMyPlace for the work place, tagged with from_MYWORK so SaveClickListener saves through
 * the work path. If the database has a work place near the saved user location for the current
 * city, the first match's fields are passed as extras so the screen opens on that stored place.
 */
package com.brimefen.addplaces;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class WorkClickListener implements View.OnClickListener {

    final MyPlaceList screen;

    WorkClickListener(MyPlaceList screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        screen.logTrackEvent("MyStuff_MyPlaces", "My Work Clicked", "");
        Intent intent = new Intent(screen, AddMyPlace.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from_MYWORK", "from_MYWORK");
        try {
            screen.dbHelper.openDatabase();
            // Index 0 of the saved location is passed as latitude and index 1 as longitude, in the
            // order getWorkNearby takes them.
            final String[] userLatLng=screen.getSavedLocation();

            screen.workPlaces= screen.dbHelper.getWorkNearby(userLatLng[0], userLatLng[1], screen.cityName);
            System.out.println("place list mylisttemp" + screen.workPlaces);
            screen.dbHelper.close();

            if(screen.workPlaces!= null && !screen.workPlaces.isEmpty()) {

                intent.putExtra("lat", (String) ((HashMap) screen.workPlaces.get(0)).get("lat"));
                intent.putExtra("lag", (String) ((HashMap) screen.workPlaces.get(0)).get("lag"));
                intent.putExtra("name", (String) ((HashMap) screen.workPlaces.get(0)).get("name"));
                intent.putExtra("byMap", (String) ((HashMap) screen.workPlaces.get(0)).get("byMap"));
                intent.putExtra("pk_for_record_in_db", "1");
                intent.putExtra("fromList", true);
            }

        } catch (Exception ex) {
            // A database error sets the failed flag, and the screen still opens without the stored
            // work place's extras.
            screen.failed = true;
            ex.printStackTrace();
            screen.dbHelper.close();
        }
        screen.startActivity(intent);
    }
}
