/*
 * Shows the LOCATION screen: a fixed list of five ways to set a location, built by
 * buildLocationOptions and shown through a SimpleAdapter, with LocationOptionClickListener
 * handling taps. requestCurrentLocation passes the last known coordinates from Global to
 * GeocodeLocationTask, or asks the user to turn location on when the service is off. A result for
 * request code 7892 opens MeFavouriteList unless the result code is 1021. Each resume clears the
 * application's location flags, and onDestroy releases the progress dialog, the timer and the
 * database helper when present.
 */
package com.brimefen.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;
import com.evvira.Me.MeFavouriteList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class NewLocationSetting extends DivumActivity {

    Geocoder geocoder;
    Timer timeoutTimer;
    ListView locationList;
    int locationId;
    /**
     * Replaced in onCreate by the list that buildLocationOptions returns; row positions 0 to 4
     * match its entries.
     */
    ArrayList locationOptions = new ArrayList();
    boolean isLocating = false;
    PlacesDatabaseHelper placeDb;
    ProgressDialog progressDialog;
    List recentLocations = new ArrayList();
    Location lastLocation = null;
    protected SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;


    /**
     * The dialog is not cancelable, so the user must pick Enable It (OpenLocationSettingsListener)
     * or Cancel (CancelDialogListener).
     */
    private void showLocationDisabledDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("Location tracking seems to be disabled.");
        builder.setCancelable(false);
        builder.setPositiveButton("Enable It", new OpenLocationSettingsListener(this));
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        builder.show();
    }

    /**
     * coords holds the two coordinate strings; the task gets them through its constructor, and
     * execute is passed no arguments.
     */
    public void reverseGeocode(String[] coords) {
        new GeocodeLocationTask(this, coords).execute(new Void[0]);
    }

	public void trackEvent(String event_category, String event_action, String event_label)
	{
		HashMap map = new HashMap();
		map.put("Location", String.valueOf(event_category + "," + event_action));
	}

    /**
     * The location service state is checked on every call. When it is on, Global.lastLatitude and
     * Global.lastLongitude are turned into strings with String.valueOf, e.g. 12.97 becomes
     * "12.97", before being reverse geocoded.
     */
    public void requestCurrentLocation() {
        if (CommonUtils.getInstance().isLocationServiceOn(this)) {
            System.out.println("mdsdmnsmdnsm 1");
            String locationString[] = new String[2];
            locationString[0] = String.valueOf(Global.lastLatitude);
            locationString[1] = String.valueOf(Global.lastLongitude);
            System.out.println("mdsdmnsmdnsm 4 " + locationString[0] + " ; " + locationString[1] + " ; " + Global.lastLatitude + " ; " + Global.lastLongitude);
            reverseGeocode(locationString);
        } else {
            System.out.println("mdsdmnsmdnsm 2");
            showLocationDisabledDialog();
        }
    }

    public ArrayList buildLocationOptions() {
        // A local list is built and returned; the field of the same name changes only when the
        // caller assigns the result, as onCreate does.
        ArrayList locationOptions = new ArrayList();
        HashMap mapentry1 = new HashMap();
        // Each entry's "like" is the row label, and "splitnumber" runs from "1" to "5" in row
        // order, so position p has splitnumber p + 1.
        mapentry1.put("like", "Use My Current Location");
        mapentry1.put("splitnumber", "1");
        locationOptions.add(mapentry1);
        HashMap mapentry2 = new HashMap();
        mapentry2.put("like", "Enter An Address");
        mapentry2.put("splitnumber", "2");
        locationOptions.add(mapentry2);
        HashMap mapentry3 = new HashMap();
        mapentry3.put("like", "Use From My Places");
        mapentry3.put("splitnumber", "3");
        locationOptions.add(mapentry3);
        HashMap mapentry4 = new HashMap();
        mapentry4.put("like", "Use From My Favourites");
        mapentry4.put("splitnumber", "4");
        locationOptions.add(mapentry4);
        HashMap mapentry5 = new HashMap();
        mapentry5.put("like", "Recent locations");
        mapentry5.put("splitnumber", "5");
        locationOptions.add(mapentry5);

        return locationOptions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        // Only request code 7892 is handled; any other code does nothing beyond the superclass
        // call.
        switch(requestCode) {
            case 7892:
                // Any result code other than 1021 opens the favourites list, including a cancelled
                // result (code 0).
                if(resultCode!=1021)
                {
                    trackScreen("MyStuff_Favourites", "Clicked", "");
                    Intent intent = new Intent(getApplicationContext(), MeFavouriteList.class);
                    Bundle extras = new Bundle();
                    // fromLocation is set directly on the intent while Check goes into the bundle;
                    // putExtras merges both into the same extras.
                    intent.putExtra("fromLocation", true);
                    extras.putInt("Check", 1);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                break;
        }


    }

    @Override
    public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    //---------------- Called when the activity is first created   -----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsingle);
        getSupportActionBar().hide();
        getResources().getDisplayMetrics();
        prefs = getSharedPreferences("MCW", MODE_PRIVATE);

        TextView titleTextView = (TextView) findViewById(R.id.listheader);
        titleTextView.setText("LOCATION");
        titleTextView.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        locationList = (ListView) findViewById(R.id.listview);

        locationOptions = buildLocationOptions();

        SimpleAdapter locationOptionAdapter = new SimpleAdapter(this, locationOptions, R.layout.smaller_height_row,
                new String[]{"like"},
                new int[]{R.id.tone});

        locationList.setAdapter(locationOptionAdapter);
        // The editor is made once and kept in a field; onCreate itself writes nothing through it.
        prefsEditor = prefs.edit();
        // On this screen the home view shows a close icon, and CityGuideClickListener handles its
        // clicks.
        findViewById(R.id.home).setBackgroundResource(R.drawable.close);
        findViewById(R.id.home).setOnClickListener(new CityGuideClickListener(this));
        locationList.setOnItemClickListener(new LocationOptionClickListener(this));
    }

    //--------- Alert Dialog -------------
    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialogAlert = null;
        android.support.v7.app.AlertDialog.Builder builder = null;

        // Only id 0 builds the No Connection dialog, whose OK button uses FinishActivityListener;
        // any other id returns null.
        switch (id) {
            case 0:
                builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setTitle("No Connection");
                builder.setIcon(R.drawable.alert_dialog_icon);
                builder.setMessage(R.string.toast_msg_for_no_net_connection);
                builder.setPositiveButton("OK", new FinishActivityListener(this));
                dialogAlert = builder.create();
                break;
        }

        return dialogAlert;

    }

    //-------------- Destroying the Activity -------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource is released only if present, and progressDialog is set to null either way.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;

        if (timeoutTimer != null) {
            // Cancelling stops the Timer's thread and drops any tasks still scheduled on it.
            timeoutTimer.cancel();
        }

        if (placeDb != null) {
            placeDb.close();
        }

        System.gc();
    }

    //----------------- OnPause of the Activity ------------------
    @Override
    public void onPause() {
        super.onPause();
    }

    //-------------- On Resume of the Activity --------------
    @Override
    public void onResume() {
        // Both application flags are reset to false on every resume, so location state recorded
        // before this screen was shown does not carry over.
        super.onResume();
        ((MainApp) getApplicationContext()).setHasLocation(false);
        ((MainApp) getApplicationContext()).setLocationReady(false);
	}
	
    //----------------- On Start -----------------
    @Override
    public void onStart() {
        super.onStart();
    }

}
