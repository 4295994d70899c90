/*
 * Tests the My Stuff page, reached from the city guide menu. Its favourites entry leads to the
 * login page here. A promo code entered from the slide menu's dialog either joins a community or
 * is refused. enterPromo opens the menu, clicks the entry's parent row, answers the input dialog
 * and drains the main looper so the code's handling has run before it returns.
 */
package com.brimefen.mystuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brimefen.CityGuide;
import com.brimefen.LoginPage;
import com.brimefen.R;
import com.evvira.dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class MyStuffTest extends AppTestCase {

    /** Opens the promo dialog from the slide menu's entry as it shows, types the code and presses Ok. */
    static void enterPromo(MyStuff stuff, String code) {
        stuff.getSlidingMenu().showMenu();
        ((View) stuff.findViewById(R.id.enterpromocode_text).getParent()).performClick();
        answerDialog(code);
        // Idling the main looper runs whatever the Ok press posted, so a blank code's toast exists
        // when the call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensFromTheCityGuideMenuAndActivatesAPromoCode() {
        CityGuide guide = Robolectric.buildActivity(CityGuide.class).setup().get();
        guide.findViewById(R.id.menu_mystuff).performClick();
        MyStuff stuff = next(guide, MyStuff.class);
        assertTrue(shown(stuff.findViewById(R.id.saved_favourites)));
        stuff.findViewById(R.id.favourites).performClick();
        next(stuff, LoginPage.class);

        enterPromo(stuff, "delhifood");
        // The welcome dialog only appears after the server answers, so the test waits until the
        // latest dialog has its text view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt1) != null);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("Welcome to Delhi Food Club!", ((TextView) welcome.findViewById(R.id.txt1)).getText().toString());
        welcome.findViewById(R.id.ok).performClick();
        SharedPreferences prefs = stuff.getSharedPreferences("MCW", 0);
        // Ok stores the community key and partner name, then starts the dashboard and closes My
        // Stuff.
        assertEquals("delhi-food-club", prefs.getString("community_key", ""));
        assertEquals("Food Walks India", prefs.getString("partner_name", ""));
        next(stuff, DashboardActivity.class);
        assertTrue(stuff.isFinishing());
    }

    @Test
    public void aBlankOrUnknownPromoCodeGetsTheCodesMessage() {
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        // A code made only of spaces counts as blank and is refused at once. An unknown code needs
        // the server, so its toast is awaited.
        enterPromo(stuff, "  ");
        assertEquals("Please enter your access code", ShadowToast.getTextOfLatestToast());
        enterPromo(stuff, "NOSUCHCODE");
        waitUntil(() -> "This promo code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
