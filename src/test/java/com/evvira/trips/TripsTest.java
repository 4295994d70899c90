package com.evvira.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.Info;
import com.brimefen.InfoTest;
import com.brimefen.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** A venue added to trips through the detail page's "Add To" dialog, and the trip screens it leads to. */
public class TripsTest extends AppTestCase {

	/** The places database lives on the SD card. */
	@Before
	public void sdCard() {
		// Runs before each test, since every trip step reads the places database.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Shows the "Add To" dialog (nothing in the app shows it), picks Trips and presses OK. */
	static void addToTrips(Info info) {
		// Dialog id 10 is the "Add To" dialog.
		info.showDialog(10);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Position 1 of the dialog's list is Trips.
		dialog.getListView().performItemClick(null, 1, 1);
		press(dialog);
	}

	/** OK, whose listener the dialog runs through the main looper. */
	static void press(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the OK listener's work, so its toast and started screen exist before the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}


	/** The first trip, made from the venue's "Add To" dialog, opened from the trip list. */
	static AddTripPlaces firstTrip() {
		Info info = InfoTest.spiceRoute();
		addToTrips(info);
		AddNewTrip form = next(info, AddNewTrip.class);
		// An empty trip name is refused before anything is saved.
		form.findViewById(R.id.addnewtrip_bt).performClick();
		assertEquals("Please enter a Trip name", ShadowToast.getTextOfLatestToast());
		((TextView) form.findViewById(R.id.keyword)).setText("Delhi food");
		form.findViewById(R.id.addnewtrip_bt).performClick();
		AddTrips trips = next(form, AddTrips.class);
		assertEquals("Successfully added to the trip", ShadowToast.getTextOfLatestToast());
		ListView list = trips.getListView();
		// One trip, under the name just entered.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Delhi food", text(list, 0, R.id.tripname));
		list.getAdapter().getView(0, null, list).performClick();
		return next(trips, AddTripPlaces.class);
	}

	@Test
	public void aFirstTripStartsWithTheVenue() {
		AddTripPlaces places = firstTrip();
		// The trip's name shows upper-cased as the list header.
		assertEquals("DELHI FOOD", ((TextView) places.findViewById(R.id.listheader)).getText().toString());
		assertEquals(1, places.getListView().getAdapter().getCount());
		assertEquals("Spice Route", text(places.getListView(), 0, R.id.tripname));
	}

	@Test
	public void withTripsTheVenueIsAddedToThePickedOneOnce() {
		// A second trip, without the venue: back to the trip list, whose button starts a new one.
		AddTripPlaces places = firstTrip();
		// The back key, sent straight to the screen, returns to the trip list.
		places.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AddTrips list = next(places, AddTrips.class);
		list.findViewById(R.id.addtrip).performClick();
		AddNewTrip form = next(list, AddNewTrip.class);
		((TextView) form.findViewById(R.id.keyword)).setText("Weekend");
		form.findViewById(R.id.addnewtrip_bt).performClick();
		// The trip list now holds two trips.
		assertEquals(2, next(form, AddTrips.class).getListView().getAdapter().getCount());

		Info info = InfoTest.spiceRoute();
		addToTrips(info);
		// With trips saved, Add To shows a dialog listing them instead of the new trip form.
		AlertDialog trips = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Delhi food", trips.getListView().getAdapter().getItem(0));
		// OK with no row tapped reports the venue as already there, since it is in the first trip.
		press(trips);
		assertEquals("This is already found in your Trips", ShadowToast.getTextOfLatestToast());
		// The first pass adds the venue to Weekend; the second picks Weekend again and is refused,
		// so it is added once.
		for (String toast : new String[] {"Successfully added to the trip", "This is already found in your Trips"}) {
			addToTrips(info);
			trips = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Weekend", trips.getListView().getAdapter().getItem(1));
			trips.getListView().performItemClick(null, 1, 1);
			press(trips);
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
		}
	}
}
