/*
 * Drives the tours screen, reached from the city guide's travel tile and then its Tours tile.
 * loaded waits until the package list holds exactly the given count; TourCitiesTest also uses it,
 * and name reads a row's product name. The first test lists Delhi's tours, searches by keyword,
 * and opens a package's details, itinerary and map. It then opens the activity filter and picks a
 * package type. The second test checks the blank-search and no-result messages for Mumbai.
 */
package com.brimefen.tourism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.sydalio.SingleMapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/**
 * The Tours tile's packages: the city's tours, a keyword search, a package's details and
 * itinerary, and the activities of the city.
 */
public class TourPackagesTest extends AppTestCase {

	static ListView loaded(TourPackages packages, int count) {
		ListView list = packages.getListView();
		// Waiting for an exact count, not just a non-empty list, lets the helper wait past the old
		// rows when a search replaces them.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	static String name(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.product_name)).getText().toString();
	}

	@Test
	public void toursSearchDetailsAndActivities() {
		// The city guide's travel tile, then its Tours tile.
		CityGuideTest.pick("NewDelhi", "DEL");
		// open takes the guide tile, then the sub-tile; 8 then 3 reaches the Tours screen.
		TourPackages packages = CityGuideTest.open(8, 3, TourPackages.class);
		ListView list = loaded(packages, 3);
		assertTrue(rowShown(list));
		assertEquals("Old Delhi Heritage Walk", name(list, 0));
		assertEquals("US$ 24.5", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.price)).getText().toString());

		packages.searchBox.setText("caves");
		packages.searchButton.performClick();
		// The search cuts three rows to one, and loaded waits for that exact count.
		assertEquals("Elephanta Caves by Ferry", name(loaded(packages, 1), 0));

		packages.getListView().getAdapter().getView(0, null, packages.getListView()).performClick();
		PackageDetail detail = next(packages, PackageDetail.class);
		// Details and itinerary are filled after the screen starts, so both fields are awaited
		// before the message view is read.
		waitUntil(() -> detail.details != null && detail.itineraryHtml != null);
		assertTrue(shown(detail.findViewById(R.id.message)));
		assertEquals("A ferry ride and a guided visit of the rock-cut caves.", ((TextView) detail.findViewById(R.id.message)).getText().toString());
		// The itineraries button puts the itinerary into the same message view in place of the
		// details text.
		detail.findViewById(R.id.itineraries).performClick();
		assertTrue(((TextView) detail.findViewById(R.id.message)).getText().toString().startsWith("Gateway of India"));
		// The map button shows the tour's place.
		detail.findViewById(R.id.tour_map).performClick();
		SingleMapActivity mapScreen = next(detail, SingleMapActivity.class);
		GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) mapScreen.getSupportFragmentManager().findFragmentById(R.id.mapView)).getMapAsync(m -> map[0] = m);
		// At least two markers are awaited, and the tour's place is the second, at index 1.
		waitUntil(() -> map[0] != null && map[0].markers.size() >= 2);
		Marker place = map[0].markers.get(1);
		assertEquals("Elephanta Caves by Ferry", place.getTitle());
		assertEquals(18.9633, place.getPosition().latitude, 1e-9);
		assertEquals(72.9315, place.getPosition().longitude, 1e-9);

		packages.findViewById(R.id.filter).performClick();
		TourActivities activities = next(packages, TourActivities.class);
		waitUntil(() -> activities.getListAdapter() != null);
		// header, All, Walking Tours, Day Trips, header, All, Food Tours
		assertEquals(7, activities.getListAdapter().getCount());
		// Counting the first header as 0, row 3 is Day Trips.
		activities.getListView().performItemClick(activities.getListAdapter().getView(3, null, activities.getListView()), 3, 3);
		// Day Trips: Delhi's one day trip
		TourPackages typed = next(activities, TourPackages.class);
		// Picking a type starts a new TourPackages from the activities screen, listing only that
		// type.
		assertEquals("Qutub Minar and Lotus Temple", name(loaded(typed, 1), 0));
	}

	@Test
	public void emptyOrUnmatchedSearchGetsTheCodesMessages() {
		CityGuideTest.pick("Mumbai", "BOM");
		TourPackages packages = CityGuideTest.open(8, 3, TourPackages.class);
		loaded(packages, 1);
		// Whitespace alone counts as an empty search and gets a toast at once.
		packages.searchBox.setText("   ");
		packages.searchButton.performClick();
		assertEquals(packages.getString(R.string.newAllMenuSearch), ShadowToast.getTextOfLatestToast());
		packages.searchBox.setText("submarine");
		packages.searchButton.performClick();
		// An unmatched keyword is answered only later, so the latest toast is polled.
		waitUntil(() -> "No data available".equals(ShadowToast.getTextOfLatestToast()));
	}
}
