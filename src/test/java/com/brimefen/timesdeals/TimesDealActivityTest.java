/*
 * Drives the deals screens from the city guide: CityGuideTest.pick chooses a city,
 * CityGuideTest.open(5, 2, ...) yields the deals activity, and loaded waits for its list to hold
 * an exact row count. One test walks the list, a deal's details, its branch list and the travel
 * deals. Another blanks a branch email in the data that StubServer.data returns, changing the
 * object in place and restoring it in finally so later tests see the original. The last checks
 * that in a travel-only city the same guide entry starts nothing.
 */
package com.brimefen.timesdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

import testing.AppTestCase;

/**
 * The Deals & Offers tile's deal list: the city's deals, the travel deals, a deal's details and
 * its branches; travel-only cities get no deals tile.
 */
public class TimesDealActivityTest extends AppTestCase {

	/**
	 * Waits for both an adapter and the exact count, so a list still filling does not pass.
	 */
	static ListView loaded(TimesDealActivity deals, int count) {
		ListView list = deals.getListView();
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}


	@Test
	public void cityDealsTravelDealsDetailsAndBranches() {
		// The city guide's shopping tile, then its deals tile (on when the service status says so).
		CityGuideTest.pick("NewDelhi", "DEL");
		TimesDealActivity deals = CityGuideTest.open(5, 2, TimesDealActivity.class);
		ListView list = loaded(deals, 2);
		assertTrue(rowShown(list));
		assertEquals("Spice Route Spa", text(list, 0, R.id.name));
		assertEquals("50% off", text(list, 1, R.id.text_percent));

		// The click goes to a freshly built row view, so the click listener must be set on the row
		// by the adapter's getView, not by the list.
		list.getAdapter().getView(0, null, list).performClick();
		TimesDealDetails details = next(deals, TimesDealDetails.class);
		assertEquals("Spice Route Spa", details.titleText.getText().toString());
		assertEquals("12 Connaught Place", details.addressText.getText().toString());
		// The end date is shown after an "End:" prefix with no space.
		assertEquals("End:2027-01-31", details.endDateText.getText().toString());
		details.moreLocationsButton.performClick();
		Location branches = next(details, Location.class);
		ListView rows = branches.getListView();
		waitUntil(() -> rows.getAdapter() != null);
		assertEquals(6, rows.getAdapter().getCount());
		// Row 4 of the six branches is read through a freshly built view, as with the deal rows.
		assertEquals("Sector 18, Noida", ((TextView) rows.getAdapter().getView(4, null, rows).findViewById(R.id.text_address)).getText().toString());

		deals.travelDealsButton.performClick();
		assertEquals("Goa Beach Resort", text(loaded(deals, 2), 0, R.id.name));
	}

	@Test
	public void aDealAfterOneWithManyBranchesShowsItsOwnBranch() {
		// The second deal's first branch; the JsonObject is edited in place, not copied.
		JsonObject branch = StubServer.data("deals").getAsJsonArray("times_deals").get(1).getAsJsonObject()
				.getAsJsonArray("LocationDetails").get(0).getAsJsonObject();
		// The old element is kept for the finally block; if the key were absent, get would return
		// null and add would store a JSON null.
		JsonElement email = branch.get("location_email");
		branch.addProperty("location_email", "");
		try {
			CityGuideTest.pick("NewDelhi", "DEL");
			TimesDealActivity deals = CityGuideTest.open(5, 2, TimesDealActivity.class);
			ListView list = loaded(deals, 2);
			// The second deal follows one with many branches; its details must show its own first
			// branch, "Bhairon Marg".
			list.getAdapter().getView(1, null, list).performClick();
			TimesDealDetails details = next(deals, TimesDealDetails.class);
			assertEquals("Bhairon Marg", details.addressText.getText().toString());
			// A blank email is shown as "N/A".
			assertEquals("N/A", details.emailText.getText().toString());
		} finally {
			branch.add("location_email", email);
		}
	}

	@Test
	public void travelOnlyCityGetsNoDealsTile() {
		// The guide leaves the deals cell empty in the cities that the deal list takes as travel only.
		CityGuideTest.pick("Goa", "GOI");
		// A null next started activity means tapping that guide cell opened no screen.
		assertNull(shadowOf(CityGuideTest.tap(5, 2)).getNextStartedActivity());
	}
}
