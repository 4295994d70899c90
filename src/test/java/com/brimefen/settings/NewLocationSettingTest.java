package com.brimefen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class NewLocationSettingTest extends AppTestCase {

    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static ListView options(NewLocationSetting setting) {
        return setting.findViewById(R.id.listview);
    }

    /** Picks "Enter An Address", searches the address and takes the first match. */
    static void setAddress(NewLocationSetting setting, String address) {
        options(setting).performItemClick(null, 1, 1);
        GetByAddress search = next(setting, GetByAddress.class);
        search.addressInput.setText(address);
        search.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> search.resultList.getAdapter() != null);
        search.resultList.getAdapter().getView(0, null, search.resultList).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void setsTheLocationByAddressFromMyStuffsMenu() {
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.menu_location).performClick();
        NewLocationSetting setting = next(stuff, NewLocationSetting.class);
        assertEquals(5, options(setting).getAdapter().getCount());
        TextView last = options(setting).getAdapter().getView(4, null, options(setting)).findViewById(R.id.tone);
        assertEquals("Recent locations", last.getText().toString());

        setAddress(setting, "Khan Market");
        assertEquals("Your location has been changed.", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = setting.getSharedPreferences("MCW", 0);
        assertEquals("28.600272", prefs.getString("city_lat", ""));
        assertEquals("Khan Market, Rabindra Nagar, New Delhi, Delhi 110003, India", prefs.getString("selected_address", ""));
    }

    @Test
    public void anEmptyOrUnknownAddressGetsTheScreensMessage() {
        NewLocationSetting setting = Robolectric.buildActivity(NewLocationSetting.class).setup().get();
        options(setting).performItemClick(null, 1, 1);
        GetByAddress search = next(setting, GetByAddress.class);
        search.findViewById(R.id.search_bt).performClick();
        assertEquals("Please enter an address", ShadowToast.getTextOfLatestToast());
        search.addressInput.setText("Nowhere Lane");
        search.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please make sure you are searching for an address in New Delhi only.", message.getText().toString());
    }
}
