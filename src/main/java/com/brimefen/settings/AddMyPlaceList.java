/*
 * Builds the "MY PLACES" list from three nearby queries on the places database, for saved, work
 * and home places, keeping only entries with a non-empty "byMap" value. After each query, the
 * values a ListingState returns from getRankedVenues are appended to distances. onCreate then
 * reorders the kept places to follow that distance order before handing them to MyPlaceAdapter
 * through showPlaces. When nothing is kept or no distances were collected, a short toast is shown
 * and the activity finishes. The database helper is closed after loading and again in onDestroy.
 */
package com.brimefen.settings;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.ListingState;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class AddMyPlaceList extends DivumActivity {

    private MyPlaceAdapter placeAdapter;
    /**
     * Places from all three queries whose "byMap" is non-empty; entries are removed from here as
     * the ordering loop matches them.
     */
    ArrayList myPlaces = new ArrayList();
    /**
     * Places in distance order; this is the list that is shown.
     */
    ArrayList matchedPlaces = new ArrayList();
    ArrayList savedPlaces = new ArrayList();
    ArrayList workPlaces = new ArrayList();
    ArrayList homePlaces = new ArrayList();
    /**
     * The ordering loop reads every element as a Double, so getRankedVenues must supply Doubles.
     */
    ArrayList distances = new ArrayList();
    String city;
    PlacesDatabaseHelper placeDb;
    /**
     * Set when an exception ends the loading block; places and distances gathered before the
     * failure are still used below.
     */
    boolean loadFailed;
    LayoutInflater inflater;
    protected SharedPreferences prefs;

    /**
     * Returns the saved location array from a private preferences file; elements 0 and 1 become
     * the first two arguments of each nearby query.
     */
    private String[] getSavedLocation() {
        SharedPreferences preferences = getSharedPreferences("twitprefsbangaluru", MODE_PRIVATE);
        return AppUtils.getSavedLocation(preferences);
    }

    //----- Filling the ListView with the Data from Places -----------
    public void showPlaces(ArrayList places) {
        placeAdapter = new MyPlaceAdapter(this, this, places);

        // Every key and value of every map is printed to standard output first, and each value is
        // cast to String, so a non-String value throws ClassCastException.
        for (HashMap hashMap : (ArrayList<HashMap>) places) {
            for (String key : (Set<String>) hashMap.keySet()) {
                System.out.println("nbsdndnndsnd " + key + " ; " + (String) hashMap.get(key));
            }

            System.out.println("nbsdndnndsnd -------------------");
        }


        // placeListView must already be set by onCreate before this runs.
        placeListView.setAdapter(placeAdapter);
    }

    ListView placeListView;

    //---------------- Called when the activity is first created -----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsingle);
        getSupportActionBar().hide();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        prefs = getSharedPreferences("MCW", MODE_PRIVATE);
        city = Global.cityName;
        // 160 dpi is the medium density bucket; only such screens are locked to portrait.
        if (metrics.densityDpi == 160) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        placeListView = (ListView) findViewById(R.id.listview);
        TextView titleTextView = (TextView) findViewById(R.id.listheader);
        titleTextView.setText("MY PLACES");
        titleTextView.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        findViewById(R.id.home).setOnClickListener(new CloseClickListener(this));

        ListingState locationStore = null;

        placeDb = new PlacesDatabaseHelper(this);

        try {
            // If preparing fails, the activity is asked to finish, but onCreate still carries on
            // into the loading block.
            placeDb.prepareDatabase();
        } catch (IOException e) {
            finish();
        }

        try {
            placeDb.openDatabase();
            String location[] = getSavedLocation();
            locationStore = new ListingState();
            // Kept places are added in group order, saved then work then home, and the ordering
            // loop scans them in that order for each distance.
            savedPlaces = placeDb.getMyPlacesNearby(location[0], location[1], city);
            // A fresh ListingState is asked for ranked venues right after each of the three nearby
            // calls, and its results are appended to distances in the same group order.
            ArrayList rankedDistances = locationStore.getRankedVenues();

            if (savedPlaces != null) {
                for (int i = 0; i < savedPlaces.size(); i++) {
                    // A place is kept only when its "byMap" value is present and non-empty; a
                    // missing key or "" drops it.
                    if (((HashMap) savedPlaces.get(i)).get("byMap") != null && ((String) ((HashMap) savedPlaces.get(i)).get("byMap")).length() > 0) {
                        myPlaces.add(savedPlaces.get(i));
                    }
                }
            }

            if (rankedDistances != null && rankedDistances.size() > 0) {
                for (int i = 0; i < rankedDistances.size(); i++) {
                    distances.add(rankedDistances.get(i));
                }
            }

            workPlaces = placeDb.getWorkNearby(location[0], location[1], city);
            rankedDistances = locationStore.getRankedVenues();

            if (workPlaces != null) {
                for (int i = 0; i < workPlaces.size(); i++) {
                    if (((HashMap) workPlaces.get(i)).get("byMap") != null && ((String) ((HashMap) workPlaces.get(i)).get("byMap")).length() > 0) {
                        myPlaces.add(workPlaces.get(i));
                    }
                }
            }

            if (rankedDistances != null && rankedDistances.size() > 0) {
                for (int i = 0; i < rankedDistances.size(); i++) {
                    distances.add(rankedDistances.get(i));
                }
            }

            homePlaces = placeDb.getHomeNearby(location[0], location[1], city);
            rankedDistances = locationStore.getRankedVenues();
            if (homePlaces.size() > 0)
                for (int i = 0; i < homePlaces.size(); i++) {
                    if (((HashMap) homePlaces.get(i)).get("byMap") != null && ((String) ((HashMap) homePlaces.get(i)).get("byMap")).length() > 0)
                        myPlaces.add(homePlaces.get(i));
                }

            if (rankedDistances != null && rankedDistances.size() > 0) {
                for (int i = 0; i < rankedDistances.size(); i++)
                    distances.add(rankedDistances.get(i));
            }

            // Closed here on success and in the catch on failure; onDestroy closes it again if the
            // helper was created.
            placeDb.close();

        } catch (Exception err) {
            loadFailed = true;
            placeDb.close();
        }

        // Both lists must be non-empty; otherwise the toast below is shown and the activity
        // finishes without a list.
        if (myPlaces != null && myPlaces.size() > 0 && distances != null && distances.size() > 0) {
            for (int i = 0; i < myPlaces.size(); i++) {
                Log.v("mylist", ((HashMap) myPlaces.get(i)).toString());
            }

            // Order the places by the ranked distances
            for (int i = 0; i < distances.size(); i++) {
                for (int j = 0; j < myPlaces.size(); j++) {
                    String itemDistance = "0";
                    // A zero distance is compared as "0", which matches a place whose "distance"
                    // is "Nearby" after the replace below. Other values use Double's string form,
                    // e.g. 2.5 becomes "2.5" and matches a place whose distance is "2.5".
                    if (((Double) distances.get(i)).doubleValue() != 0)
                        itemDistance = String.valueOf(distances.get(i));

                    // The place's "distance" must be a String, and the match is exact text
                    // equality, so "2.50" would not match 2.5.
                    if (itemDistance.equals(((String) ((HashMap) myPlaces.get(j)).get("distance")).replace("Nearby", "0"))) {
                        matchedPlaces.add(myPlaces.get(j));
                        // Removing the matched place stops a later equal distance from adding it a
                        // second time.
                        myPlaces.remove(j);
                    }
                }

            }

            // Places whose distance text matches no collected distance are left out of the shown
            // list.
            showPlaces(matchedPlaces);
        } else {
            Toast.makeText(getApplicationContext(), "No Places Found", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    //-------------- Destroying the Activity -------------
    @Override
    protected void onDestroy() {
        // The helper is closed only if onCreate got as far as creating it.
        super.onDestroy();
        if (placeDb != null)
            placeDb.close();
        System.gc();
    }

    //-------------- On Start -----------------
    @Override
    public void onStart() {
        super.onStart();
    }

}
