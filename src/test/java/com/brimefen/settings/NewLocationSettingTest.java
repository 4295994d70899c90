/*
 * Exercises the location setting screen three ways: reached from the My Stuff menu through an
 * address search, with an empty or unknown address, and through the current-position option with
 * location off and then on. setAddress is shared with RecentLocationTest. It opens the search from
 * option 1, types the address, waits for results and takes the first match. message reads the text
 * of the latest dialog, and the tests use it for every alert. The outcome lands in the shared
 * preferences under city_lat and selected_address, which the tests read back.
 */
package com.brimefen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.FixedGeocoder;
import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;
import com.ixrelor.nonui.Global;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import testing.AppTestCase;

public class NewLocationSettingTest extends AppTestCase {

    @Before
    public void sdCard() {
        // Runs before every test in the class, ahead of any activity build.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static ListView options(NewLocationSetting setting) {
        // Options by position as the tests use them: 0 uses the current position, 1 searches an
        // address and 4 lists recent locations.
        return setting.findViewById(R.id.listview);
    }

    /** Picks "Enter An Address", searches the address and takes the first match. */
    static void setAddress(NewLocationSetting setting, String address) {
        options(setting).performItemClick(null, 1, 1);
        GetByAddress search = next(setting, GetByAddress.class);
        search.addressInput.setText(address);
        search.findViewById(R.id.search_bt).performClick();
        // The result adapter is not set yet when the click returns, so the helper polls until it
        // exists instead of reading it at once.
        waitUntil(() -> search.resultList.getAdapter() != null);
        search.resultList.getAdapter().getView(0, null, search.resultList).performClick();
        // Taking a match finishes the search screen; callers that set several addresses in a row
        // depend on this.
        assertTrue(search.isFinishing());
    }

    @Test
    public void setsTheLocationByAddressFromMyStuffsMenu() {
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.menu_location).performClick();
        NewLocationSetting setting = next(stuff, NewLocationSetting.class);
        // The setting shows five options, and the last is identified by its text, so a change in
        // their order fails here.
        assertEquals(5, options(setting).getAdapter().getCount());
        TextView last = options(setting).getAdapter().getView(4, null, options(setting)).findViewById(R.id.tone);
        assertEquals("Recent locations", last.getText().toString());

        setAddress(setting, "Khan Market");
        assertEquals("Your location has been changed.", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = setting.getSharedPreferences("MCW", 0);
        // The expected latitude and full address are those of the first result for Khan Market.
        assertEquals("28.600272", prefs.getString("city_lat", ""));
        assertEquals("Khan Market, Rabindra Nagar, New Delhi, Delhi 110003, India", prefs.getString("selected_address", ""));
    }

    @Test
    public void anEmptyOrUnknownAddressGetsTheScreensMessage() {
        NewLocationSetting setting = Robolectric.buildActivity(NewLocationSetting.class).setup().get();
        options(setting).performItemClick(null, 1, 1);
        GetByAddress search = next(setting, GetByAddress.class);
        // With the box empty, the click answers at once with a toast and no search is made.
        search.findViewById(R.id.search_bt).performClick();
        assertEquals("Please enter an address", ShadowToast.getTextOfLatestToast());
        search.addressInput.setText("Nowhere Lane");
        search.findViewById(R.id.search_bt).performClick();
        // An unknown address ends in an alert dialog rather than a toast, and it comes later,
        // hence the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Please make sure you are searching for an address in New Delhi only.", message());
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void usesTheCurrentFixWhenLocationIsOn() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is switched off both overall and for the network provider, so the first tap on
        // option 0 gets the disabled message.
        shadowOf(lm).setLocationEnabled(false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        NewLocationSetting setting = Robolectric.buildActivity(NewLocationSetting.class).setup().get();
        options(setting).performItemClick(null, 0, 0);
        assertEquals("Location tracking seems to be disabled.", message());

        shadowOf(lm).setLocationEnabled(true);
        // The position is handed over through Global's static fields set here, not through a
        // provider update.
        Global.lastLatitude = 28.6315;
        Global.lastLongitude = 77.2167;
        Address found = new Address(Locale.US);
        found.setFeatureName("Connaught Place");
        found.setLocality("New Delhi");
        found.setCountryName("India");
        FixedGeocoder.addresses = Collections.singletonList(found);
        options(setting).performItemClick(null, 0, 0);
        waitUntil(() -> message().startsWith("Your location"));
        // The expected text joins the feature name, locality and country of the one Address above
        // with bare commas.
        assertEquals("Your location has been set to - Connaught Place,New Delhi,India", message());
        assertEquals("28.6315", setting.getSharedPreferences("MCW", 0).getString("city_lat", ""));
    }

    static String message() {
        // Any dialog works here as long as it uses the standard android.R.id.message view for its
        // text.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
