/*
 * Abstract base for map screens. It gives the same session loading, font application, view
 * recycling, dialogs and analytics as the plain base activity, with a few differences.
 * loadPreferences opens the preferences file itself and also reads a manual-location flag. When
 * that flag is set, onCreate and onResume copy the saved city coordinates into
 * Global.latitude/longitude, replacing any live values. finish and onCreate also override the
 * activity transitions.
 */
package com.ixrelor.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrelor.nonui.Global;

import java.util.HashMap;

public abstract class DivumMapActivity extends AppCompatActivity {
    private static int mapLaunchCount = 0;
    private static int mapSessionCount = 0;
    Typeface typeface;
    public SharedPreferences preferences;
    public String token = "";
    public String userId = "";
    public String deviceId = "";
    HashMap trackers = new HashMap();
    ProgressDialog progressDialog;
    /**
     * Refreshed from preferences on every loadPreferences call. It decides whether the saved city
     * coordinates overwrite Global's.
     */
    protected boolean manualLocationActive;
    private String logTag = "DivumMapActivity";
    private ViewGroup rootView = null;
    public String themeColor = "red";

    private void recycleViews(View view) {
        if (view == null) {
            return;
        }
        try {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                recycleViews(child);
            }
        } catch (Exception e) {
        }
        clearBackground(view);
    }

    /**
     * Public here, so map screens can send events directly as well as through trackScreen.
     */
    public void trackEvent(String category, String action, String label) {
        if (Global.getAnalyticsId(this) != null) {
            System.out.println("CityGuide India GA EVENT TRACK: " + category + " ; " + action + " ; " + label);

            Tracker t = getTracker(TrackerKind.APP_TRACKER_MCW);
            t.enableAdvertisingIdCollection(true);

            t.setScreenName(label);
            t.send(new HitBuilders.AppViewBuilder().build());

            t.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    private void clearBackground(View view) {
        try {
            view.setBackgroundDrawable(null);
        } catch (Exception e) {
        }

        try {
            ((ImageView) view).setImageDrawable(null);
            ((ImageView) view).setBackgroundDrawable(null);
        } catch (Exception e) {
        }
    }

    /**
     * As in the plain base, APP_TRACKER_MCW gets a new tracker on every call, replacing the
     * earlier one in the map.
     */
    public synchronized Tracker getTracker(TrackerKind trackerId) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

        if (trackerId == TrackerKind.APP_TRACKER_MCW) {
            Tracker t = analytics.newTracker(Global.getAnalyticsId(this));
            t.enableAdvertisingIdCollection(true);
            trackers.put(trackerId, t);
        }

        return (Tracker) trackers.get(trackerId);
    }

    /**
     * Unlike DivumActivity, this fetches preferences itself, so it is safe to call before onCreate
     * assigns the field. A blank or single-space city name resets the global location.
     */
    public void loadPreferences() {
        preferences = getSharedPreferences("MCW", Context.MODE_PRIVATE);
        token = preferences.getString("token", "");
        userId = preferences.getString("userid", "");
        deviceId = preferences.getString("DeviceID", "");
        Global.cityName = preferences.getString("city_name", "");
        if (Global.cityName.equals("") || Global.cityName.equals(" ")) {
            Global.resetLocation();
        }
        manualLocationActive = preferences.getBoolean("PREF_FLAG_ACTIVATE_MANUAL_LOCATION", false);
        System.out.println("userid->" + userId);
    }

    /**
     * Same recursive typeface pass as the plain base. The typeface field must be set before this
     * runs.
     */
    void applyFont(View view) {
        try {
            if (view instanceof ViewGroup) {
                int i = 0;
                ViewGroup vg = (ViewGroup) view;
                while (i < vg.getChildCount()) {
                    View child = vg.getChildAt(i);
                    applyFont(child);
                    i++;
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof Button) {
                ((Button) view).setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(String message) {
        try {
            progressDialog = ProgressDialog.show(this, "", message + "...");
            // Not cancelable, so the dialog stays until hideProgress is called.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackScreen(String category, String action, String label) {
        System.out.println("ccnmcnxmcnxmcxn : " + category);
        // No hits are sent once the activity is finishing.
        if (!isFinishing()) {
            trackEvent(category, action, label);
        }
    }

    /**
     * The warn flag goes to both listeners, so Ok and cancel behave according to the same choice.
     */
    public void showAlertWithOptions(String msg, boolean warn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setOnCancelListener(new MapConditionalCancelListener(this, warn));
        builder.setPositiveButton("Ok", new MapConditionalClickListener(this, warn));
        builder.show();
    }

    public void checkInternet() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean gotConnected = false;
        // A network counts only if it is present and connected. Either mobile or Wi-Fi is enough.
        if (connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected()) {
            gotConnected = true;
        }
        if (connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            gotConnected = true;
        }
        if (gotConnected) {
            onInternetConnected();
        } else {
            showNoInternetDialog();
        }
    }

    public void setThemeColor(int index) {
        themeColor = Global.colorAt(index);
    }

    public void showToast(String msg) {
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty hook that map screens override to continue after a successful connectivity check.
     */
    public void onInternetConnected() {
    }

    /**
     * Unlike the plain base, this dialog stays cancelable, so a back press goes to the cancel
     * listener instead of being blocked.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please connect to Internet");
        builder.setPositiveButton("Retry", new MapRetryClickListener(this));
        builder.setNegativeButton("Cancel", new MapDismissFinishClickListener(this));
        builder.setOnCancelListener(new MapDismissFinishCancelListener(this));
        builder.show();
    }

    public void hideProgress() {
        try {
            // If showProgress failed or never ran, the exception is swallowed.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    public void showLoginRequired() {
        showToast("Please login to use this feature.");
    }

    public void finish() {
        // Sets the exit animation before finishing, with no enter animation. The second argument
        // is passed through unchanged as an animation resource id.
        overridePendingTransition(0, 17432577);
        super.finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets preferences and manualLocationActive, which the block below reads. A missing
        // city_lat or city_lon key puts an empty string into Global.
        loadPreferences();
        preferences = getSharedPreferences("MCW", Context.MODE_PRIVATE);
        if (manualLocationActive) {
            Global.latitude = preferences.getString("city_lat", "");
            Global.longitude = preferences.getString("city_lon", "");
        }
        // Suppresses the default transition when the map screen opens.
        overridePendingTransition(0, 0);
    }

    protected void onDestroy() {
        // Clears drawables across the recorded tree before the framework tears the activity down.
        recycleViews(rootView);
        rootView = null;
        super.onDestroy();
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        // Runs before super.onResume, so the manual coordinates are in Global before subclass
        // resume code reads them.
        loadPreferences();
        if (manualLocationActive) {
            Global.latitude = preferences.getString("city_lat", "");
            Global.longitude = preferences.getString("city_lon", "");
        }
        super.onResume();
    }

    protected void onStop() {
        super.onStop();
    }

    public void setContentView(int layoutResID) {
        // The inflated root must be a ViewGroup for this cast to succeed.
        ViewGroup scrollView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
        DivumMapActivity.this.typeface = FontCache.getInstance().getRegularTypeface(this);
        applyFont(scrollView);
        setContentView(scrollView);
    }

    public void setContentView(View view) {
        // The rootView cast requires the view to be a ViewGroup.
        super.setContentView(view);
        DivumMapActivity.this.typeface = FontCache.getInstance().getRegularTypeface(this);
        applyFont(view);
        rootView = (ViewGroup) view;
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The font is applied after attaching and the root is recorded, so onDestroy can recycle
        // this tree too.
        DivumMapActivity.this.typeface = DivumMapActivity.this.typeface = FontCache.getInstance().getRegularTypeface(this);
        applyFont(view);
        rootView = (ViewGroup) view;
    }
}
