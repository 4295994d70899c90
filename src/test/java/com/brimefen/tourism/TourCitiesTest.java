/*
 * Drives the tour destinations screen directly. label reads a row's text, taking each row view to
 * be a bare TextView. tap clicks a row and returns the TourPackages screen it starts. The first
 * test waits for the eleven-row list, checks names at fixed positions, and checks the city_id and
 * fromAll extras for a popular city, an All row and a sub-destination. The second removes every
 * network, builds the screen and confirms that accepting its alert finishes it.
 */
package com.brimefen.tourism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestCase;

/**
 * The tour destinations: the popular cities, then each destination's "All" row and its
 * sub-destinations; a row opens that place's packages. Nothing in the app opens this screen.
 */
public class TourCitiesTest extends AppTestCase {

	static String label(ListView list, int row) {
		// The row view itself is cast, so a row layout that wrapped its text in another view would
		// break this helper.
		return ((TextView) list.getAdapter().getView(row, null, list)).getText().toString();
	}

	static TourPackages tap(TourCities cities, int row) {
		ListView list = cities.getListView();
		// The row view, position and id are all passed, as the item listener would get them from a
		// real tap.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return next(cities, TourPackages.class);
	}

	@Test
	public void listsTheDestinationsAndOpensTheirPackages() {
		TourCities cities = Robolectric.buildActivity(TourCities.class).setup().get();
		ListView list = cities.getListView();
		// popular header and 4 cities, then header, All, Old Delhi; header, All, Colaba
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
		assertEquals("Delhi", label(list, 5));
		assertEquals("Old Delhi", label(list, 7));
		assertEquals("Mumbai", label(list, 8));
		assertEquals("Colaba", label(list, 10));

		TourPackages popular = tap(cities, 1);
		// Row 1 is the first popular city; its packages load with one entry and carry no fromAll
		// extra at all.
		assertEquals("7005", popular.getIntent().getStringExtra("city_id"));
		assertEquals("Elephanta Caves by Ferry", TourPackagesTest.name(TourPackagesTest.loaded(popular, 1), 0));
		assertFalse(popular.getIntent().hasExtra("fromAll"));
		// Row 9 is the All row under the Mumbai header at 8; it passes the same city id as the
		// popular row, with fromAll true.
		TourPackages all = tap(cities, 9);
		assertEquals("7005", all.getIntent().getStringExtra("city_id"));
		assertTrue(all.getIntent().getBooleanExtra("fromAll", false));
		// Row 7 is Old Delhi, a sub-destination, whose own id is passed with fromAll left false.
		TourPackages sub = tap(cities, 7);
		assertEquals("6979", sub.getIntent().getStringExtra("city_id"));
		assertFalse(sub.getIntent().getBooleanExtra("fromAll", false));
	}

	@Test
	public void noConnectionAlertClosesTheScreen() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network info and every network leaves no connection before the
		// screen is built.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).clearAllNetworks();
		TourCities cities = Robolectric.buildActivity(TourCities.class).setup().get();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(cities.getString(R.string.toast_msg_for_no_net_connection),
				((TextView) alert.findViewById(android.R.id.message)).getText().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog hands the button's listener through the main looper, so the looper is idled
		// before the finish is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cities.isFinishing());
	}
}
