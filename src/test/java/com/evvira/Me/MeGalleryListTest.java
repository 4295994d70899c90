/*
 * Checks the user's picture grid opened from My Stuff. With a stored user id, it shows three
 * pictures, and a tap starts the slide show with the whole list of links and the tapped position.
 * With no user id stored, it shows a message dialog whose OK button closes the screen.
 */
package com.evvira.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestCase;

public class MeGalleryListTest extends AppTestCase {

    @Test
    public void showsTheUsersPicturesAndOpensTheSlideShow() {
        // The user id must be in the MCW preferences before My Stuff is built, so the gallery it
        // opens loads that user's pictures.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "101").commit();
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.gallery).performClick();
        MeGalleryList gallery = next(stuff, MeGalleryList.class);
        waitUntil(() -> gallery.gridView.getAdapter() != null);
        assertEquals(3, gallery.gridView.getAdapter().getCount());
        assertTrue(rowShown(gallery.gridView));
        // Three laid-out children show that every picture is drawn, not only counted by the
        // adapter.
        assertEquals(3, gallery.gridView.getChildCount());

        gallery.gridView.performItemClick(null, 1, 1);
        Intent show = shadowOf(gallery).getNextStartedActivity();
        assertEquals("http://photos.example/uploads/karims.jpg", show.getStringArrayListExtra("url").get(1));
        // The slide show gets the whole list of links plus a start index, so link 1 is the tapped
        // picture and 1 is where the show begins.
        assertEquals(1, show.getIntExtra("position", -1));
    }

    @Test
    public void withNoPicturesItSaysSoAndClosesOnOk() {
        // Unlike the test above, no user id is stored before My Stuff is built.
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.gallery).performClick();
        MeGalleryList gallery = next(stuff, MeGalleryList.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog sorry = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You haven't added any picture yet", ((TextView) sorry.findViewById(android.R.id.message)).getText().toString());
        sorry.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(gallery::isFinishing);
    }
}
