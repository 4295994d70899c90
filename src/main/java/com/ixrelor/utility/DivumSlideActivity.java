/*
 * Base screen with a sliding side menu over a map. It loads the user's session and location from
 * the "MCW" preferences, styles the menu labels, and gives every content view the shared regular
 * font. Subclasses install content through the overridden setContentView methods, which walk the
 * view tree and set the font on each TextView before recording the root. loadPreferences runs in
 * onCreate and again in every onResume, so the token, ids and Global.cityName pick up values saved
 * elsewhere. Helpers show and hide a cancelable progress dialog, send analytics events and check
 * connectivity, offering a retry dialog when offline.
 */
package com.ixrelor.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrelor.nonui.Global;
import com.ixrelor.view.McwTextview;
import com.brimefen.R;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingMapActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class DivumSlideActivity extends SlidingMapActivity {
    ArrayList itemList = new ArrayList();
    protected ProgressDialog progressDialog;
    /**
     * token, userId and deviceId start empty and are overwritten by loadPreferences from the keys
     * "token", "userid" and "DeviceID", each defaulting to empty.
     */
    protected String token = "";
    protected String userId = "";
    public SharedPreferences prefs;
    public String deviceId = "";
    /**
     * Trackers keyed by TrackerType, filled by getTracker.
     */
    HashMap trackers = new HashMap();
    /**
     * Each setContentView variant assigns this before calling applyTypeface.
     */
    Typeface typeface;
    public String themeColor = "red";
    /**
     * Root of the current content view, set by the View-taking setContentView variants and cleared
     * in onDestroy.
     */
    private ViewGroup contentRoot = null;

    McwTextview locationText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The menu layout is installed first so that the location label and menu texts looked up
        // below can be found.
        setBehindContentView(R.layout.slide_menu);
        // Opened here because the location label below reads it before loadPreferences runs at the
        // end of onCreate.
        prefs = this.getSharedPreferences("MCW", Context.MODE_PRIVATE);
        // customize the SlidingMenu
        SlidingMenu menu = getSlidingMenu();
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow);
        menu.setBehindOffsetRes(R.dimen.actionbar_home_width);
        setSlidingActionBarEnabled(false);

        locationText = (McwTextview) findViewById(R.id.location_text);
        // Shows the stored selected address, or Global.cityName when none is saved; with no
        // address and city "Leeds" the label reads "Set location as:\nLeeds".
        locationText.setText("Set location as:\n" + prefs.getString("selected_address", Global.cityName));
        locationText.setTypeface(FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this));

        ((TextView) findViewById(R.id.cityguide_text)).setTypeface(FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this));
        ((TextView) findViewById(R.id.mystuff_text)).setTypeface(FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this));
        ((TextView) findViewById(R.id.seach_text)).setTypeface(FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this));


        ((TextView) findViewById(R.id.enterpromocode_text)).setTypeface(FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this));
        ((TextView) findViewById(R.id.promo_code_label)).setTypeface(FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this));
        // Runs last, so the label above used the Global.cityName value from before this reload.
        loadPreferences();

    }

    @Override
    protected void onDestroy() {
        contentRoot = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public DivumSlideActivity() {
        super();

    }

    /**
     * The argument is never read; Java still runs the superclass's no-argument constructor
     * implicitly.
     */
    public DivumSlideActivity(int antiSpaceCheatId) {

    }

    @Override
    protected void onResume() {
        // Preferences are reloaded before the label is rebuilt, so its fallback uses the freshly
        // read Global.cityName.
        loadPreferences();
        locationText.setText("Set location as:\n" + prefs.getString("selected_address", Global.cityName));

        super.onResume();
    }

    public void loadPreferences() {
        prefs = this.getSharedPreferences("MCW", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");
        userId = prefs.getString("userid", "");
        deviceId = prefs.getString("DeviceID", "");
        // Overwrites the global city name with the stored one, or with empty when none is stored;
        // an empty or single-space value then triggers Global.resetLocation.
        Global.cityName = prefs.getString("city_name", "");
        if (Global.cityName.equals("") || Global.cityName.equals(" ")) {
            com.ixrelor.nonui.Global.resetLocation();
        }

        System.out.println("ExampleCo slideActivity city Name>>" + Global.cityName + "=city id==" + Global.cityId);
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent so it can be styled before being installed; the call below goes
        // through setContentView(View), which applies the font again and records the root.
        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
        typeface = FontCache.getInstance().getRegularTypeface(this);
        applyTypeface(viewGroup);

        setContentView(viewGroup);


    }

    @Override
    public void setContentView(View v) {

        super.setContentView(v);
        typeface = FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this);
        applyTypeface(v);
        // The root is kept as a ViewGroup, so views passed here are expected to be groups.
        contentRoot = (ViewGroup) v;

    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams p) {
        super.setContentView(v, p);
        typeface = FontCache.getInstance().getRegularTypeface(DivumSlideActivity.this);
        applyTypeface(v);
        contentRoot = (ViewGroup) v;

    }

    /**
     * Walks the tree depth first: groups recurse into each child, and every TextView, including
     * subclasses such as Button and EditText, gets the current typeface. Each recursive call has
     * its own try, so an exception in one child's subtree is printed there and the parent moves on
     * to the next child.
     */
    void applyTypeface(View v) {
        try {
            if (v instanceof ViewGroup) {
                final ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    final View child = g.getChildAt(i);
                    applyTypeface(child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(typeface);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showProgress(String message) {
        try {
            // Shows an empty title with "..." appended to the message, so "Loading" appears as
            // "Loading...". Each call replaces the stored dialog reference.
            progressDialog = ProgressDialog.show(this, "", message + "...");
            progressDialog.setCancelable(true);
            // Cancelling with back dismisses the stored dialog and finishes the activity.
            progressDialog.setOnCancelListener(new SlideProgressCancelListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logTrackEvent(String category, String action, String label) {
        System.out.println("ccnmcnxmcnxmcxn : " + category);

        // Events are dropped once the activity is finishing.
        if (!isFinishing())
            trackEvent(category, action, label);

    }

    private void trackEvent(String category, String action, String label) {

        // Nothing is sent when no analytics id is configured.
        if (Global.getAnalyticsId(this) != null) {
            System.out.println("ExampleCo GA EVENT TRACK: " + category + " ; " + action
                    + " ; " + label);

            // Each event gets a fresh tracker through getTracker. It then sends a screen view
            // named after the label, followed by the event itself.
            Tracker t = getTracker(TrackerType.APP_TRACKER_MCW);

            t.enableAdvertisingIdCollection(true);
            t.setScreenName(label);

            // Send page view
            t.send(new HitBuilders.AppViewBuilder().build());

            // Send event
            t.send(new HitBuilders.EventBuilder().setCategory(category)

                    .setAction(action).setLabel(label).build());

        }
    }

    /**
     * For APP_TRACKER_MCW, every call creates a new tracker from the analytics id and replaces the
     * stored one. For any other key it returns whatever the map holds, or null.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        if (trackerId == TrackerType.APP_TRACKER_MCW) {
            Tracker t = analytics.newTracker(Global.getAnalyticsId(this));
            t.enableAdvertisingIdCollection(true);
            trackers.put(trackerId, t);
        }
        return (Tracker) trackers.get(trackerId);
    }

    public void checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Connected means the mobile or the Wi-Fi network info exists and reports connected.
        // Because && binds tighter than ||, each null check guards its own isConnected call.
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            onNetworkAvailable();
        } else {
            // In that dialog, Retry reruns this check and Cancel finishes the activity.
            showNoInternetDialog();
        }
    }

    public void setThemeColor(int i) {
        themeColor = Global.colorAt(i);
    }

    /**
     * Hook for subclasses, called by checkNetwork when a connection is present; empty here.
     */
    public void onNetworkAvailable() {

    }

    public void showNoInternetDialog() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("Please connect to Internet");
        alertbox.setPositiveButton("Retry", new SlideRetryClickListener(this));
        alertbox.setNegativeButton("Cancel", new SlideFinishClickListener(this));
        alertbox.show();
    }

    public void hideProgress() {
        try {
            // Any exception is ignored, including the one raised when no dialog has been shown yet
            // and the field is still null.
            progressDialog.dismiss();
        } catch (Exception e) {
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

}
