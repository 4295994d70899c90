package com.brimefen.timesdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuide;
import com.brimefen.R;
import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/**
 * The Deals & Offers tile's deal list: the city's deals, the travel deals, a deal's details and
 * its branches; travel-only cities get the code's own message.
 */
public class TimesDealActivityTest extends AppTestCase {

	static ListView loaded(TimesDealActivity deals, int count) {
		ListView list = deals.getListView();
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	static String text(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** Taps one of the city guide's tiles (fields of its own package). */
	static void tap(CityGuide guide, String tile) throws Exception {
		java.lang.reflect.Field field = CityGuide.class.getDeclaredField(tile);
		field.setAccessible(true);
		((android.view.View) field.get(guide)).performClick();
	}

	@Test
	public void cityDealsTravelDealsDetailsAndBranches() throws Exception {
		// The city guide's shopping tile, then its deals tile (on when the service status says so).
		Global.isLoading = true;
		CityGuide guide = Robolectric.buildActivity(CityGuide.class).setup().get();
		Global.cityName = "NewDelhi";
		tap(guide, "m_cShoppingtopleve");
		tap(guide, "m_cEntertainment");
		TimesDealActivity deals = next(guide, TimesDealActivity.class);
		ListView list = loaded(deals, 2);
		assertEquals("Spice Route Spa", text(list, 0, R.id.name));
		assertEquals("50% off", text(list, 1, R.id.text_percent));

		list.getAdapter().getView(0, null, list).performClick();
		TimesDealDetails details = next(deals, TimesDealDetails.class);
		assertEquals("Spice Route Spa", details.titleText.getText().toString());
		assertEquals("12 Connaught Place", details.addressText.getText().toString());
		assertEquals("End:2027-01-31", details.endDateText.getText().toString());
		details.moreLocationsButton.performClick();
		Location branches = next(details, Location.class);
		ListView rows = branches.getListView();
		waitUntil(() -> rows.getAdapter() != null);
		assertEquals(6, rows.getAdapter().getCount());
		assertEquals("Sector 18, Noida", ((TextView) rows.getAdapter().getView(4, null, rows).findViewById(R.id.text_address)).getText().toString());

		deals.travelDealsButton.performClick();
		assertEquals("Goa Beach Resort", text(loaded(deals, 2), 0, R.id.name));
	}

	@Test
	public void travelOnlyCityGetsNoCityDeals() {
		Global.cityName = "Goa";
		TimesDealActivity deals = Robolectric.buildActivity(TimesDealActivity.class).setup().get();
		assertEquals(View.INVISIBLE, deals.normalDealsButton.getVisibility());
		loaded(deals, 2);
		deals.normalDealsButton.performClick();
		assertEquals("Sorry! Deals are not available for this city", ShadowToast.getTextOfLatestToast());
		assertTrue(deals.dealList.isEmpty());
	}
}
