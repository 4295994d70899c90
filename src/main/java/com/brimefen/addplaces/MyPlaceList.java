/*
 * Activity listing the user's saved places near a stored location for the current city, with
 * buttons for home, work, adding a place and toggling edit mode. The click listeners and
 * PlaceRowAdapter reach into its package fields directly: places holds the list shown, editMode
 * decides whether rows show delete buttons, and dbHelper is opened and closed around each query.
 * loadPlaces queries the database and hands the rows to showPlaces, which builds a fresh adapter;
 * onStart reloads each time the screen starts.
 */
package com.brimefen.addplaces;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumSlideActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.AppFlags;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.IOException;
import java.util.ArrayList;

public class MyPlaceList extends DivumSlideActivity {
    private ProgressDialog progressDialog;
    ListView listView;
    PlaceRowAdapter adapter;
    Button homeButton;
    Button workButton;
    ArrayList places = new ArrayList();
    ArrayList homePlaces = new ArrayList();
    ArrayList workPlaces = new ArrayList();
    PlacesDatabaseHelper dbHelper;
    LayoutInflater inflater;
    boolean failed;
    /**
     * 1 means normal viewing and 0 means edit mode, where each row shows its delete button.
     */
    int editMode = 1;
    String cityName;

    /**
     * Callers pass index 0 and index 1 of the result on as latitude and longitude to the nearby
     * queries.
     */
    final String[] getSavedLocation() {
        final SharedPreferences prefs = getSharedPreferences("twitprefsbangaluru",
                MODE_PRIVATE);
        // saved latitude and longitude of the user
        return AppUtils.getSavedLocation(prefs);
    }

    /**
     * A new adapter is built on each call rather than refreshed, so the rows pick up the current
     * editMode.
     */
    public void showPlaces(ArrayList places) {
        adapter = new PlaceRowAdapter(this, this, places);
        listView.setAdapter(adapter);
    }

    /**
     * The dialog is shown and dismissed within this same call on the UI thread. A database error
     * sets failed and closes the activity; an empty result leaves the list view's previous adapter
     * in place.
     */
    public void loadPlaces() {
        progressDialog = null;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait ...");
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        try {
            dbHelper.openDatabase();
            final String[] userLatLng = getSavedLocation();

            System.out.println("place list " + userLatLng[0] + userLatLng[1]);
            places = dbHelper.getMyPlacesNearby(userLatLng[0], userLatLng[1], cityName);
            System.out.println("place list " + places);

            dbHelper.close();
        } catch (Exception ex) {
            failed = true;
            ex.printStackTrace();
            dbHelper.close();
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (failed) {
            finish();
        } else if (places.size() != 0) {
            showPlaces(places);
        }

    }

    /**
     * Labels the home button by whether the database has a home place for the city; an IOException
     * from preparing the database leaves the label unchanged.
     */
    public void refreshHomeButton() {
        try {
            if (dbHelper == null) {
                dbHelper = new PlacesDatabaseHelper(getApplicationContext());
            }
            dbHelper.prepareDatabase();
            dbHelper.openDatabase();
            boolean b = dbHelper.hasHomePlaces(cityName);
            dbHelper.close();
            if (b) {
                homeButton.setText("My Home");
            } else {
                homeButton.setText("Add My Home");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same check as refreshHomeButton, applied to work places and the work button.
     */
    public void refreshWorkButton() {
        try {
            if (dbHelper == null) {
                dbHelper = new PlacesDatabaseHelper(getApplicationContext());
            }
            dbHelper.prepareDatabase();
            dbHelper.openDatabase();
            boolean b = dbHelper.hasWorkPlaces(cityName);
            dbHelper.close();
            if (b) {
                workButton.setText("My Work");
            } else {
                workButton.setText("Add My Work");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.add_places_list);

        getSupportActionBar().hide();
        TextView textView = (TextView) findViewById(R.id.listheader);
        textView.setTypeface(FontCache.getInstance().getMediumTypeface(this));

        cityName = Global.cityName;

        listView = (ListView) findViewById(R.id.list_view);

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenDensity = metrics.densityDpi;
        // Screens at the default density of 160 dpi are locked to portrait.
        if (screenDensity == DisplayMetrics.DENSITY_DEFAULT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppFlags.flagB = false;
        homeButton = (Button) findViewById(R.id.my_home);
        workButton = (Button) findViewById(R.id.my_work);
        findViewById(R.id.home).setOnClickListener(
                new BackClickListener(MyPlaceList.this));

        findViewById(R.id.edit).setOnClickListener(
                new EditModeClickListener(MyPlaceList.this));
        findViewById(R.id.done).setOnClickListener(
                new DoneClickListener(MyPlaceList.this));
        findViewById(R.id.addplace).setOnClickListener(
                new AddPlaceClickListener(MyPlaceList.this));
        findViewById(R.id.my_home).setOnClickListener(
                new HomeClickListener(MyPlaceList.this));
        findViewById(R.id.my_work).setOnClickListener(
                new WorkClickListener(MyPlaceList.this));
        // If preparing the database fails the activity finishes, though the rest of onCreate still
        // runs.
        dbHelper = new PlacesDatabaseHelper(this);
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            finish();
        }
        // A retained PlaceListState from a configuration change supplies the list without a
        // database query; otherwise places are loaded now.
        PlaceListState previousState = (PlaceListState) getLastNonConfigurationInstance();

        final PlaceListState currentState = previousState;

        if (currentState == null) {
            loadPlaces();
        } else {
            places = currentState.places;
            if (places != null && places.size() != 0) {
                showPlaces(places);
            }
        }
        // Button labels are refreshed after the list so both reflect the current city's stored
        // home and work places.
        refreshHomeButton();
        refreshWorkButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not outlive the destroyed activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        System.gc();
    }

    @Override
    public void onStart() {
        // Runs after onCreate as well, and reloads the list whenever the screen becomes visible
        // again, such as after a place is saved.
        super.onStart();
        loadPlaces();
    }

}
