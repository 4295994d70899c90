/*
 * Drives SearchResults directly with a from extra, because no screen of the app opens it, after
 * marking external storage as mounted for the places database. The first test shows state carried
 * across screens: an AddTripPlaces screen's Add places button sets the trip that a picked result
 * joins. The picked row then returns to AddTripPlaces with that trip's id. The second test checks
 * what happens when nothing matches.
 */
package com.evvira.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The places database searched by name, in sections by category (nothing opens it; built with its extra). */
public class SearchResultsTest extends AppTestCase {

	static SearchResults search(String text) {
		// Set before setup, so the activity finds external storage mounted when it starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent intent = new Intent().putExtra("from", text);
		SearchResults results = Robolectric.buildActivity(SearchResults.class, intent).setup().get();
		// The list's adapter only appears once the search has run.
		waitUntil(() -> results.getListView().getAdapter() != null);
		return results;
	}

	@Test
	public void listsTheMatchesAndARowGoesBackToTheTrip() {
		// A trip's "Add places" button marks the trip that the search adds to.
		Intent trip = new Intent().putExtra("tripId", "4").putExtra("TripName", "Old Delhi");
		Robolectric.buildActivity(AddTripPlaces.class, trip).setup().get().findViewById(R.id.addplace).performClick();

		SearchResults results = search("ka");
		ListView list = results.getListView();
		// Three rows for ka: the Restaurants section header at 0, then places, since headers count
		// as rows.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Restaurants", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		TextView row = (TextView) list.getAdapter().getView(2, null, list);
		assertEquals("Kake Da Hotel", row.getText().toString());
		list.performItemClick(row, 2, 2);
		assertEquals("The place has been successfully added to the trip", ShadowToast.getTextOfLatestToast());
		Intent opened = shadowOf(results).getNextStartedActivity();
		assertEquals(AddTripPlaces.class.getName(), opened.getComponent().getClassName());
		assertEquals("4", opened.getStringExtra("tripId"));
	}

	@Test
	public void noMatchSaysSoAndCloses() {
		SearchResults results = search("sushi");
		assertEquals("No Results found", ShadowToast.getTextOfLatestToast());
		// With no matches, the screen ends itself after the toast, so isFinishing is already true
		// right after setup.
		assertTrue(results.isFinishing());
	}
}
