/*
 * Tests the add-a-place form: the category and sub-category come from list dialogs, the address
 * comes from a typed form or a GPS lookup opened for a result, and a place name is required before
 * submitting. FixedGeocoder stands in for the platform geocoder through @Config, and its static
 * addresses list sets what a lookup returns. pick() drives a dialog and forResult() drives a child
 * screen the way a user would.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import testing.AppTestCase;

/**
 * The shadow applies to every test in this class.
 */
@Config(shadows = FixedGeocoder.class)
public class MyAddPlaceTest extends AppTestCase {

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks item `which` of the latest list dialog, then presses Ok when it has one. */
    static void pick(int which) {
        // The click selects the item; Ok is pressed only when the dialog has one, and the main
        // looper is then idled so the dialog's callbacks run before any assert.
        AlertDialog d = dialog();
        d.getListView().performItemClick(null, which, which);
        if (d.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts the screen that `from` opened for a result and hands its result back. */
    static <T extends Activity> T forResult(Activity from, Class<T> expected, java.util.function.Consumer<T> use) {
        // Pops the intent the form started, checks its class and builds the child screen from it.
        // After the callback, it passes the child's result code and data back to the form.
        Intent request = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), request.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, request).setup().get();
        use.accept(screen);
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    public void suggestsAPlaceWithCategoryAndTypedAddress() {
        My_Add_Place place = Robolectric.buildActivity(My_Add_Place.class).setup().get();
        place.findViewById(R.id.Add_Category).performClick();
        // Category 1 and then sub-category 0 give Nightlife and Bar.
        pick(1);
        place.findViewById(R.id.Add_Sub_Category).performClick();
        pick(0);
        assertEquals("Nightlife", place.categoryText.getText().toString());
        assertEquals("Bar", place.subCategoryText.getText().toString());

        place.findViewById(R.id.Add_Address).performClick();
        // Address option 0 opens the typed address form.
        pick(0);
        forResult(place, Add_Address.class, form -> {
            ((EditText) form.findViewById(R.id.edit_address)).setText("12 Hauz Khas Village");
            ((EditText) form.findViewById(R.id.edit_City)).setText("New Delhi");
            form.findViewById(R.id.Save).performClick();
        });
        // The address joins seven fields with commas and keeps the empty ones, so only the first
        // and third are filled here.
        assertEquals("12 Hauz Khas Village,,New Delhi,,,,", place.addressText.getText().toString());

        place.placeNameInput.setText("Social");
        place.findViewById(R.id.Add).performClick();
        // With a name entered, Add submits the place and the form finishes with the approval
        // toast.
        waitUntil(place::isFinishing);
        assertEquals("Your Submission has been sent for approval.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okWithNoSubCategoryChosenTakesTheCategorysFirst() {
        My_Add_Place place = Robolectric.buildActivity(My_Add_Place.class).setup().get();
        place.findViewById(R.id.Add_Category).performClick();
        pick(29);
        place.findViewById(R.id.Add_Sub_Category).performClick();
        // Pressing Ok with no sub-category chosen takes the category's first entry, which here is
        // "Other".
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Other", place.subCategoryText.getText().toString());
    }

    @Test
    public void addressFromGpsAndANameAreNeeded() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled with a last known fix, and the geocoder is given a single
        // address to return.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6315);
        fix.setLongitude(77.2167);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "Block A, Connaught Place");
        found.setLocality("New Delhi");
        found.setCountryName("India");
        FixedGeocoder.addresses = Collections.singletonList(found);

        My_Add_Place place = Robolectric.buildActivity(My_Add_Place.class).setup().get();
        // Add with an empty name only toasts; the form stays open, as the last assert confirms.
        place.findViewById(R.id.Add).performClick();
        assertEquals("Enter a place name", ShadowToast.getTextOfLatestToast());

        place.findViewById(R.id.Add_Address).performClick();
        // Address option 1 opens the GPS location screen.
        pick(1);
        forResult(place, UserLocationActivity.class, gps -> {
            TextView address = gps.findViewById(R.id.address);
            // The address reads "Unknown" until the lookup returns, so the test waits before
            // confirming.
            waitUntil(() -> !address.getText().toString().equals("Unknown"));
            gps.findViewById(R.id.confirm).performClick();
        });
        // The GPS address joins its address line, locality and country with ", ".
        assertEquals("Block A, Connaught Place, New Delhi, India", place.addressText.getText().toString());
        assertFalse(place.isFinishing());
    }
}
