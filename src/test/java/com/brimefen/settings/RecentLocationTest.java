/*
 * Tests the recent locations screen, which is option 4 of the location setting. The first test
 * sets three locations in turn through NewLocationSettingTest.setAddress, so each becomes a recent
 * entry. It then opens the list, checks the order and the distance text, and taps an entry to set
 * it again. The second test builds the screen directly with nothing set yet and expects a toast
 * and a finish.
 */
package com.brimefen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class RecentLocationTest extends AppTestCase {

    @Before
    public void sdCardAndCity() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both the city name and its id are stored before each test, ahead of the first activity
        // build.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit()
                .putString("city_name", "NewDelhi").putString("city_id", "49").commit();
    }

    static View row(RecentLocation recent, int i) {
        ListView list = recent.listView;
        return list.getAdapter().getView(i, null, list);
    }

    static String name(RecentLocation recent, int i) {
        return ((TextView) row(recent, i).findViewById(R.id.favname)).getText().toString();
    }

    @Test
    public void listsTheLocationsSetBeforeNearestFirstAndSetsOneAgain() {
        NewLocationSetting setting = Robolectric.buildActivity(NewLocationSetting.class).setup().get();
        NewLocationSettingTest.setAddress(setting, "Khan Market");
        NewLocationSettingTest.setAddress(setting, "Chandni Chowk");
        NewLocationSettingTest.setAddress(setting, "Hauz Khas Village");
        // Position 4 is the Recent locations option that NewLocationSettingTest checks by its
        // label.
        NewLocationSettingTest.options(setting).performItemClick(null, 4, 4);
        RecentLocation recent = next(setting, RecentLocation.class);
        waitUntil(() -> recent.listView.getAdapter() != null);

        assertEquals(3, recent.listView.getAdapter().getCount());
        // The order is Hauz Khas Village, Khan Market, Chandni Chowk, not the order they were set
        // in. Hauz Khas Village was set last and is the current location, so its distance reads 0
        // km.
        assertTrue(name(recent, 0).startsWith("Hauz Khas Village"));
        assertTrue(name(recent, 1).startsWith("Khan Market"));
        assertTrue(name(recent, 2).startsWith("Chandni Chowk"));
        assertEquals("0 km", ((TextView) row(recent, 0).findViewById(R.id.dist)).getText().toString());

        row(recent, 2).performClick();
        assertEquals("Your location has been changed.", ShadowToast.getTextOfLatestToast());
        // Tapping the Chandni Chowk row writes its stored latitude, 28.650600, back as the current
        // one.
        assertEquals("28.650600", recent.getSharedPreferences("MCW", 0).getString("city_lat", ""));
        assertTrue(recent.isFinishing());
    }

    @Test
    public void withNoLocationSetYetItSaysSoAndCloses() {
        RecentLocation recent = Robolectric.buildActivity(RecentLocation.class).setup().get();
        // The screen finishes by itself after finding no entries, so the test waits for the finish
        // before reading the toast.
        waitUntil(recent::isFinishing);
        assertEquals("No Recent Locations Found.", ShadowToast.getTextOfLatestToast());
    }
}
