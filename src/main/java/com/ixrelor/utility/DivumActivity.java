/*
 * Base activity that keeps session values and view handling in one place. onCreate opens the "MCW"
 * preferences and loads the token, user id, device id and city into public fields and Global, and
 * onResume loads them again. The setContentView overrides apply the regular typeface across the
 * whole view tree and record the root, so onDestroy can walk that tree and release drawables. It
 * also offers progress, alert and toast helpers, an analytics event sender, and a connectivity
 * check that calls the onInternetConnected hook or shows a retry dialog.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrelor.nonui.Global;

import java.util.HashMap;

public class DivumActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate. loadPreferences reads it without a null check, so it cannot run before
     * onCreate.
     */
    public SharedPreferences preferences;
    public String token = "";
    public String userId = "";
    public String deviceId = "";
    public String cityId = "";
    public String themeColor = "red";
    Typeface typeface;
    /**
     * Trackers keyed by scope, filled by getTracker.
     */
    HashMap trackers = new HashMap();
    protected ProgressDialog progressDialog;
    /**
     * Recorded by the View-based setContentView overloads and cleared in onDestroy once the tree
     * has been recycled.
     */
    private ViewGroup rootView = null;

    /**
     * Depth-first: it clears every descendant before the view itself. A leaf view fails the
     * ViewGroup cast, the exception is swallowed, and the leaf just has its drawables cleared.
     */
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
     * Does nothing when Global has no analytics id. Otherwise it sends a screen view named by the
     * label, then an event hit with all three values.
     */
    private void trackEvent(String category, String action, String label) {
        if (Global.getAnalyticsId(this) != null) {
            System.out.println("CityGuide India GA EVENT TRACK: " + category + " ; " + action + " ; " + label);

            Tracker t = getTracker(TrackerScope.APP_TRACKER_MCW);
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

    /**
     * The second block only succeeds for ImageViews. For other views the cast fails and the
     * exception is ignored.
     */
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
     * Each call for APP_TRACKER_MCW builds a fresh tracker and replaces the map entry. Any other
     * scope returns only what is already in the map.
     */
    public synchronized Tracker getTracker(TrackerScope trackerId) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

        if (trackerId == TrackerScope.APP_TRACKER_MCW) {
            Tracker t = analytics.newTracker(Global.getAnalyticsId(this));
            t.enableAdvertisingIdCollection(true);
            trackers.put(trackerId, t);
        }

        return (Tracker) trackers.get(trackerId);
    }

    public String getSavedDeviceId() {
        return deviceId;
    }

    /**
     * Walks the tree and sets the typeface on every TextView, which includes its subclasses such
     * as buttons. The typeface field must be set before this is called.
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(String message) {
        try {
            // Stores the dialog so hideProgress can dismiss it. The message gets "..." appended.
            progressDialog = ProgressDialog.show(this, "", message + "...");
        } catch (Exception e) {
        }
    }

    public void trackScreen(String category, String action, String label) {
        System.out.println("ccnmcnxmcnxmcxn : " + category);
        // Skips tracking while the activity is finishing.
        if (!isFinishing()) {
            trackEvent(category, action, label);
        }
    }

    public void loadPreferences() {
        token = preferences.getString("token", "");
        userId = preferences.getString("userid", "");
        deviceId = preferences.getString("DeviceID", "");
        cityId = preferences.getString("city_id", "");
        Global.cityName = preferences.getString("city_name", "");
        // A blank or single-space city name resets Global's location, and cityId then takes
        // Global's id in place of the stored one.
        if (Global.cityName.equals("") || Global.cityName.equals(" ")) {
            Global.resetLocation();
            cityId = Global.cityId;
        }
        System.out.println("CG slide city Name>>" + Global.cityName + "=city id==" + cityId);
    }

    public void setThemeColor(int index) {
        themeColor = Global.colorAt(index);
    }

    /**
     * The title carries the message. This dialog is cancelable, so both cancelling and Ok go to
     * listeners built with this activity.
     */
    public void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setOnCancelListener(new DialogDismissFinishCancelListener(this));
        builder.setPositiveButton("Ok", new SafeDismissFinishClickListener(this));
        builder.show();
    }

    public void showAlertWithMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable by the user, so Ok is the normal way out.
        builder.setCancelable(false);
        builder.setOnCancelListener(new ActivityFinishCancelListener(this));
        builder.setPositiveButton("Ok", new DialogDismissFinishClickListener(this));
        builder.show();
    }

    public void checkInternet() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean gotConnected = false;
        // Either the mobile or the Wi-Fi network being connected counts as online.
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

    public void showToast(String msg) {
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty hook that subclasses override to continue once checkInternet finds a connection.
     */
    public void onInternetConnected() {
    }

    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must choose Retry or Cancel.
        builder.setCancelable(false);
        builder.setTitle("Please connect to Internet.");
        builder.setPositiveButton("Retry", new ActivityRetryClickListener(this));
        builder.setNegativeButton("Cancel", new ActivityFinishClickListener(this));
        builder.show();
    }

    public void hideProgress() {
        try {
            // Exceptions are swallowed, which covers the case where showProgress never created a
            // dialog.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    public void finish() {
        super.finish();
    }

    public void showLoginRequired() {
        showToast("Please login to use this feature.");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadPreferences, which reads this field.
        preferences = getSharedPreferences("MCW", Context.MODE_PRIVATE);
        loadPreferences();
    }

    protected void onDestroy() {
        Logger.info("ClearView", "onDestroy");
        // Runs before super.onDestroy while the tree is still reachable. rootView is null if no
        // layout was set through these overloads, and recycleViews then returns at once.
        recycleViews(rootView);
        rootView = null;
        super.onDestroy();
    }

    public void onLowMemory() {
        Logger.debug("AcmeView", "onLowMemory");
        System.gc();
        super.onLowMemory();
    }

    protected void onPause() {
        super.onPause();
        System.gc();
    }

    protected void onResume() {
        // Reloads before super.onResume, so values changed by other screens are in place when
        // subclasses resume.
        loadPreferences();
        System.gc();
        super.onResume();
    }

    public void setContentView(int layoutResID) {
        // The layout's root must be a ViewGroup, or this cast throws. Inflating here lets the font
        // be applied before the view overload is called.
        ViewGroup scrollView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
        DivumActivity.this.typeface = FontCache.getInstance().getRegularTypeface(this);
        applyFont(scrollView);
        setContentView(scrollView);
    }

    /**
     * The view must be a ViewGroup for the rootView cast. The font is applied after the view is
     * attached to the window.
     */
    public void setContentView(View view) {
        super.setContentView(view);
        DivumActivity.this.typeface = FontCache.getInstance().getRegularTypeface(this);
        applyFont(view);
        rootView = (ViewGroup) view;
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        DivumActivity.this.typeface = FontCache.getInstance().getRegularTypeface(this);
        applyFont(view);
        rootView = (ViewGroup) view;
    }
}
