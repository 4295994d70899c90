/*
 * Shows the user's saved favorites as a list, ordered by the ranked venue distances from
 * ListingState. loadFavorites reads favorites for the global coordinates and city, keeps those
 * whose "distance" string equals a ranked distance, in ranked order, and hands the result to
 * showList, which builds a FavoriteAdapter. Row taps either change the saved location through
 * changeLocation or open a detail screen; Edit and Done toggle editMode and redraw. The database
 * helper is created and prepared in onCreate, and each use opens and closes it. onCreate, onStart
 * and onResume can each reload the list, so one launch may load it three times.
 */
package com.brimefen.favorites;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.brimefen.ListingState;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class Favorite extends ListActivity
{

    LayoutInflater inflater;

    /**
     * Rows read from the favorites table; loadFavorites removes each matched row from it, leaving
     * the unmatched ones.
     */
    ArrayList favorites;

    /**
     * Copied from Global.cityName in onCreate and used as the city filter for every database query
     * here.
     */
    String cityName;
    private FavoriteAdapter adapter;
    /**
     * Set from the launching intent's "fromLocation" extra; when true, a row tap changes the saved
     * location instead of opening details.
     */
    boolean fromLocation = false;
    ArrayList records = new ArrayList();
    /**
     * Favorites in ranked-distance order. This is the list the adapter shows and the one
     * onRetainNonConfigurationInstance keeps.
     */
    ArrayList matchedRecords = new ArrayList();
    /**
     * Locations near the saved coordinates, filled by changeLocation and indexed there by the
     * tapped row's position.
     */
    ArrayList nearbyRecords = new ArrayList();
    /**
     * Set when loadFavorites throws, after which showList shows an error and finishes; onResume
     * clears it only when restoring retained state.
     */
    boolean loadFailed = false;

    // 0 = delete buttons shown, 1 = hidden
    int editMode = 1;

    /**
     * Reads the saved position from the "twitprefsbangaluru" preferences through AppUtils; callers
     * read indexes 0 and 1 as latitude and longitude.
     */
    private String[] getLatLon()
    {
        return AppUtils.getSavedLocation(getSharedPreferences("twitprefsbangaluru",
                MODE_PRIVATE));
    }

    /**
     * Created and prepared in onCreate and set to null in onDestroy; every caller opens it before
     * a query and closes it after.
     */
    PlacesDatabaseHelper db;

    /**
     * Any exception during the load is caught and only sets loadFailed, which the next showList
     * call reports.
     */
    public void loadFavorites()
    {
        try
        {
            // Cleared first so that repeated loads from onCreate, onStart and onResume do not
            // append duplicates.
            matchedRecords.clear();
            System.out.println("in db_lang****" + cityName);
            favorites = new ArrayList();

            // The saved coordinates are only logged; the query itself uses Global.latitude and
            // Global.longitude.
            String[] latlon = getLatLon();
            System.out.println("in db_lang****" + cityName + "lat-" + latlon[0]
                    + "lon-" + latlon[1]);
            db.openDatabase();
            favorites = db.getFavorites(Global.latitude, Global.longitude,
                    cityName, "tableFAV");
            System.out.println("MYLIst" + favorites);
            db.close();

            // order the favorites by the ranked distance list
            ListingState listingState = new ListingState();

            System.out.println("gr.getDistanceList()" + listingState.getRankedVenues());
            ArrayList disTable = listingState.getRankedVenues();
            System.out.println("MYLIst" + favorites);

            if (favorites.size() > 0)
            {
                // Matches by string: each ranked distance is turned into text and compared with
                // each favorite's "distance" value. For example, a ranked 1.5 matches a favorite
                // whose distance is "1.5", and that favorite moves from favorites into
                // matchedRecords, so the output follows the ranked order.
                for (int i = 0; i < disTable.size(); i++)
                {

                    for (int j = 0; j < favorites.size(); j++)
                    {
                        // An exact zero is written as "0" because String.valueOf would give "0.0",
                        // which would not equal a stored "0".
                        String dis1 = (Double) disTable.get(i) == 0 ? "0"
                                : String.valueOf(disTable.get(i));

                        Object dis2 = ((HashMap) favorites.get(j))
                                .get("distance");

                        if (dis1.equals(dis2))
                        {
                            matchedRecords.add(favorites.get(j));
                            favorites.remove(j);
                        }

                    }//inner

                }//disTable
                showList(matchedRecords);

            }
            else
            {
                // When there are no favorites at all, a long toast is shown and the activity
                // closes.
                Toast.makeText(this, R.string.newNoFav, Toast.LENGTH_LONG)
                        .show();
                finish();
            }
        }
        catch (Exception e)
        {
            loadFailed = true;
        }
    }

    /**
     * Saves the chosen place as the current location in preferences, then records it in the
     * location table. It inserts when findLocationId returns -1 and otherwise updates that row,
     * skipping the write when the nearby record at the tapped position already has this name. It
     * ends with a toast and finish.
     */
    public void changeLocation(String latitude_, String lag_, String name_,
            int position)
    {
        SharedPreferences prefs = getSharedPreferences("twitprefsbangaluru",
                MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // The keys "lat", "long" and "city" hold the new place, "state" is set to "-" and
        // "activate" to false; commit writes them before the database step begins.
        editor.putString("lat", latitude_);
        editor.putString("long", lag_);
        editor.putString("city", name_);
        editor.putString("state", "-");
        editor.putBoolean("activate", false);
        editor.commit();

        // A failed lookup leaves id at 0, shows an error toast and falls through to the update
        // branch.
        int id = 0;
        try
        {
            db.openDatabase();
            id = db.findLocationId(latitude_, lag_, cityName);
            db.close();

        }
        catch (Exception e)
        {
            db.close();
            Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_SHORT)
                    .show();
        }

        if (id == -1)
        {
            String[] latlon = getLatLon();
            db.openDatabase();
            nearbyRecords = db.getLocationsNearby(latlon[0], latlon[1],
                    cityName);

            System.out.println("1111111111111111111");

            // With no nearby rows, or with fewer nearby rows than shown favorites, the place is
            // inserted without comparison; otherwise the nearby row at the tapped position is
            // compared by its "city" value.
            if (nearbyRecords.size() == 0)
            {
                db.insertLocation(name_, "", latitude_, lag_, cityName);
            }
            else if (nearbyRecords.size() < matchedRecords.size())
            {
                db.insertLocation(name_, "", latitude_, lag_, cityName);
            }
            else
            //compare and insert
            {
                String city = (String) ((HashMap) nearbyRecords.get(position))
                        .get("city");

                System.out.println(position);

                if (city.equals(name_))
                {
                    System.out.println("alreay exists");

                }
                else
                {
                    System.out.println("no exists");
                    db.insertLocation(name_, "", latitude_, lag_, cityName);
                }
            }
            db.close();
        }
        else
        {
            String[] latlon = getLatLon();
            // Widens the found id for updateLocation, e.g. id 7 becomes row 7L.
            long rowId = Integer.valueOf(id).longValue();

            db.openDatabase();
            nearbyRecords = db.getLocationsNearby(latlon[0], latlon[1],
                    cityName);

            System.out.println("222222222222222222");
            System.out.println("myyyyyyyyyyyyyyyy" + nearbyRecords);

            // The bounds check yields null when the position is past the end of the nearby list,
            // and that case takes the update path.
            String nearbyCity = position < nearbyRecords.size() ? (String) ((HashMap) nearbyRecords.get(position))
                    .get("city") : null;

            if (position < nearbyRecords.size() && nearbyCity.equals(name_))
            {
                System.out.println("alreay exists");
            }
            else
            {
                System.out.println("no exists");
                db.updateLocation(rowId, name_, " ", latitude_, lag_, cityName);
            }

            db.close();
        }
        Toast.makeText(this, "Your location has been changed", Toast.LENGTH_LONG)
                .show();
        finish();
    }

    /**
     * Always installs a new adapter over items, so calling it again redraws every row with the
     * current editMode; when loadFailed is set, it first shows an error toast and finishes.
     */
    public void showList(ArrayList items)
    {
        if (loadFailed)
        {
            Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_SHORT)
                    .show();
            finish();

        }
        adapter = new FavoriteAdapter(this, this, items);
        getListView().setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favorite_list);

        cityName = Global.cityName;
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Locks portrait orientation only on screens at the default density.
        if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        fromLocation = this.getIntent()
                .getBooleanExtra("fromLocation", false);
        findViewById(R.id.edit).setOnClickListener(new EditClickListener(this));
        findViewById(R.id.done).setOnClickListener(new DoneClickListener(this));

        findViewById(R.id.map).setOnClickListener(new MapClickListener(this));
        System.out.println("in fav****");

        // Errors from prepareDatabase are only printed, and loadFavorites still runs afterwards.
        db = new PlacesDatabaseHelper(this);
        try
        {
            db.prepareDatabase();
        }
        catch (IOException e)
        {

            e.printStackTrace();
        }

        loadFavorites();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // The helper is closed only if onCreate created it.
        if (db != null)
        {
            db.close();
        }
        db = null;
        System.gc();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // reload or use old state
        FavoriteState state = (FavoriteState) getLastNonConfigurationInstance();

        // if null old state, reload
        if (state == null)
        {
            // When there is no retained state, as on a normal start, the list is reloaded from the
            // database.
            loadFavorites();
        }
        // if not null, use old state
        else
        {
            // After a configuration change the retained list, which holds the matched records, is
            // shown directly without a query.
            this.favorites = state.favorites;

            if (favorites != null)
            {
                loadFailed = false;
                showList(favorites);
            }
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance()
    {
        // Retains the ordered matched list rather than the raw favorites, and only once favorites
        // has been created.
        Object state = (this.favorites != null) ? new FavoriteState(
                this.matchedRecords) : null;
        return state;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        loadFavorites();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

}
