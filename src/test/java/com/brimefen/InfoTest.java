/*
 * Tests the venue details screen as a row of the dining listing opens it. The tests cover the text
 * it shows, the intent each action starts (dial, web view, map, directions, nearby search, mail
 * chooser), the alert for an id the server lacks, and favourites and My Places for a logged-in
 * user. spiceRoute() opens the shared venue and started() pops the next started intent, so each
 * action's check sees only the intent that action started.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sydalio.SingleMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** A venue's details as a dining listing row opens them, their actions, and favourites. */
public class InfoTest extends AppTestCase {

    /** Spice Route, the fourth row of the dining listing (nearest first). */
    public static Info spiceRoute() {
        // Row 3's name is asserted first, so a change in the listing's order fails here rather
        // than in a later assert.
        ListingPage page = ListingPageTest.dining();
        assertEquals("Spice Route", page.itemList.get(3).getName());
        page.listingList.performItemClick(null, 3, 0);
        Info info = next(page, Info.class);
        // The name view fills only once the details arrive, so non-empty name text marks the
        // screen as loaded.
        waitUntil(() -> ((TextView) info.findViewById(R.id.name)).getText().length() > 0);
        return info;
    }

    static Intent started(Info info) {
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void showsTheVenueAndItsActionsReachTheirScreens() {
        Info info = spiceRoute();
        assertEquals("Spice Route", ((TextView) info.findViewById(R.id.name)).getText().toString());
        assertEquals("Phone: 011 2334 5678", ((TextView) info.findViewById(R.id.phone)).getText().toString());
        // The content view is shown only after loading, so the write-review button is checked once
        // it is.
        waitUntil(info.contentView::isShown);
        assertTrue(shown(info.findViewById(R.id.writereview)));

        info.callText.performClick();
        // The dial data is "tel:" followed by the number from the phone label, without its "Phone:
        // " prefix.
        assertEquals("tel:011 2334 5678", started(info).getData().toString());
        info.findViewById(R.id.web_flag).performClick();
        Intent web = started(info);
        assertEquals(DivumWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.spiceroute.example", web.getStringExtra("url"));
        info.findViewById(R.id.map).performClick();
        Intent map = started(info);
        assertEquals(SingleMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Spice Route", map.getStringExtra("Name"));
        info.findViewById(R.id.direction).performClick();
        // The directions link carries the start as saddr and the destination as daddr, each
        // written as latitude,longitude.
        assertEquals("http://maps.google.com/maps?saddr=28.633201,77.218703&daddr=28.6315,77.2167",
                started(info).getData().toString());
        info.findViewById(R.id.nearby_coffee).performClick();
        SearchListingPage nearby = next(info, SearchListingPage.class);
        // The nearby search loads in the background, so the test waits until loading has ended and
        // an adapter is set before reading the listings.
        waitUntil(() -> !nearby.loading && nearby.listingList.getAdapter() != null);
        assertEquals("Coffee", nearby.searchEdit.getText().toString());
        assertEquals("Coffee", nearby.listings.get(0).getType());
        assertEquals(4, nearby.listings.size());
        info.findViewById(R.id.nearby_restaurant).performClick();
        SearchListingPage restaurants = next(info, SearchListingPage.class);
        waitUntil(() -> !restaurants.loading && restaurants.listingList.getAdapter() != null);
        assertEquals("Restaurants", restaurants.listings.get(0).getType());
        info.findViewById(R.id.email).performClick();
        // Mail goes through a chooser, so the mail intent itself is the chooser's EXTRA_INTENT.
        Intent mail = started(info).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Spice Route, Janpath Road"));
    }

    @Test
    public void aVenueOfTheListingOnlyHasItsPhoneAndWebsite() {
        // Saravana Bhavan, the first row, whose details are its listing's record
        ListingPage page = ListingPageTest.dining();
        page.listingList.performItemClick(null, 0, 0);
        Info info = next(page, Info.class);
        waitUntil(() -> ((TextView) info.findViewById(R.id.name)).getText().length() > 0);
        assertEquals("Phone: 011 4101 0014", ((TextView) info.findViewById(R.id.phone)).getText().toString());
        info.callText.performClick();
        assertEquals("tel:011 4101 0014", started(info).getData().toString());
        info.findViewById(R.id.web_flag).performClick();
        assertEquals("http://www.saravanabhavan.example", started(info).getStringExtra("url"));
        info.findViewById(R.id.email).performClick();
        Intent mail = started(info).getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail text joins name, address and "Ph:" with the number, separated by commas.
        assertEquals("Saravana Bhavan, Janpath, Connaught Place, Ph:011 4101 0014", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aVenueThatTheServerNoLongerHasSaysSo() {
        ListingPage page = ListingPageTest.dining();
        page.listingList.performItemClick(null, 0, 0);
        // Reuses the intent the listing built but replaces Mcw_Master_Id with an id the server
        // does not know, then builds Info from it directly.
        Intent row = shadowOf(page).getNextStartedActivity().putExtra("Mcw_Master_Id", "9999");
        Info info = Robolectric.buildActivity(Info.class, row).setup().get();
        waitUntil(() -> ListingPageTest.alert().equals("No data found."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The alert's Ok button closes the details screen.
        waitUntil(info::isFinishing);
    }

    @Test
    public void favouriteNeedsALoginAndIsKeptAPlaceIsSavedOnce() {
        Info info = spiceRoute();
        // Without a stored userid and token, both the favourite button and the visit flag start
        // the login page.
        info.favouriteButton.performClick();
        assertEquals(LoginPage.class.getName(), started(info).getComponent().getClassName());
        info.findViewById(R.id.visitflag_text).performClick();
        assertEquals(LoginPage.class.getName(), started(info).getComponent().getClassName());

        // Logging in is simulated by storing userid and token, after which a fresh details screen
        // is opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit()
                .putString("userid", "77").putString("token", "t77").commit();
        Info in = spiceRoute();
        // The flag starts at "N"; after the success toast, reopening the venue shows "Y", so the
        // mark lasts beyond the screen.
        assertEquals("N", in.favouriteFlag);
        in.favouriteButton.performClick();
        waitUntil(() -> "Marked as favourite successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Y", spiceRoute().favouriteFlag);

        // My Places, in the places database on the SD card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The first tap saves the place and alerts "Success."; the second finds it already there
        // and toasts, so a place is stored only once.
        in.findViewById(R.id.places).performClick();
        waitUntil(() -> ListingPageTest.alert().equals("Success."));
        in.findViewById(R.id.places).performClick();
        waitUntil(() -> "This is already found in your My Places.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
