/*
 * Walks the movies tile from the city guide through movies, sessions, show times and prices to the
 * booking web page, using CityGuideTest's pick and open for Delhi and for Mumbai. Each list loads
 * asynchronously, so every step waits for its adapter before reading or clicking rows. The third
 * test sets a city with no feed and checks the empty-feed toast. It then picks a region and checks
 * that the reopened movie list gets that region's code.
 */
package com.brimefen.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.DivumWebView;
import com.brimefen.R;
import com.ixrelor.nonui.Global;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The movies tile's chain: movies now showing, a movie's sessions, a session's show times, a show's prices. */
public class MovieListTest extends AppTestCase {

	@Test
	public void movieToSessionsToShowTimesToPricesToBookingWithNoRegionPicked() throws Exception {
		CityGuideTest.pick("NewDelhi", "DEL");
		MovieList movies = CityGuideTest.open(2, 0, MovieList.class);
		waitUntil(() -> movies.getListView().getAdapter() != null);
		ListView list = movies.getListView();
		assertTrue(list.getAdapter().getCount() > 1);
		assertTrue(rowShown(list));
		// Only the first movie is followed, and each later step takes its first row, so the chain
		// depends on what that movie offers.
		list.getAdapter().getView(0, null, list).performClick();

		SessionList sessions = next(movies, SessionList.class);
		waitUntil(() -> sessions.getListView().getAdapter() != null);
		assertTrue(sessions.getListView().getAdapter().getCount() > 0);
		assertTrue(rowShown(sessions.getListView()));
		sessions.getListView().performItemClick(null, 0, 0);

		ShowTimeList showTimes = next(sessions, ShowTimeList.class);
		waitUntil(() -> showTimes.getListView().getAdapter() != null);
		ListView times = showTimes.getListView();
		assertTrue(rowShown(times));
		// The show-time row's buy button, not the row itself, leads to the prices page.
		times.getAdapter().getView(0, null, times).findViewById(R.id.buy).performClick();

		PriceListAndBuyTicket prices = next(showTimes, PriceListAndBuyTicket.class);
		waitUntil(() -> prices.getListView().getAdapter() != null);
		assertEquals("Language : Hindi", ((TextView) prices.findViewById(R.id.langugae)).getText().toString());
		ListView priceList = prices.getListView();
		assertTrue(priceList.getAdapter().getCount() > 1);
		assertTrue(rowShown(priceList));
		// getChildAt reads the row already laid out on screen, while the click below goes to a
		// freshly built row view.
		assertTrue(shown(priceList.getChildAt(0).findViewById(R.id.outer_content)));
		priceList.getAdapter().getView(0, null, priceList).findViewById(R.id.outer_content).performClick();
		String booking = next(prices, DivumWebView.class).getIntent().getStringExtra("url");
		// did is today's ISO date with the dashes removed, giving eight digits for year, month and
		// day. cid is empty because no region was picked.
		assertTrue(booking, booking.contains("&eid=ET001&cid=&did=" + LocalDate.now().toString().replace("-", "")));
		// The booking URL is actually fetched, and its page must name the movie and show a price
		// in Rs.
		String page = new String(new URL(booking).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("<h1>Book Monsoon Letters</h1>") && page.contains("Rs."));
	}

	@Test
	public void mumbaisMoviesHaveShowTimes() {
		CityGuideTest.pick("Mumbai", "BOM");
		MovieList movies = CityGuideTest.open(2, 0, MovieList.class);
		waitUntil(() -> movies.getListView().getAdapter() != null);
		ListView list = movies.getListView();
		list.getAdapter().getView(0, null, list).performClick();
		SessionList sessions = next(movies, SessionList.class);
		waitUntil(() -> sessions.getListView().getAdapter() != null);
		sessions.getListView().performItemClick(null, 0, 0);
		ShowTimeList showTimes = next(sessions, ShowTimeList.class);
		waitUntil(() -> showTimes.getListView().getAdapter() != null);
		assertTrue(showTimes.getListView().getAdapter().getCount() > 0);
	}

	@Test
	public void regionChoiceReloadsMoviesAndAnEmptyFeedSaysSo() throws Exception {
		// Goa is set directly on Global rather than through pick, to reach a city with no movie
		// feed.
		Global.cityName = "Goa";
		MovieList movies = Robolectric.buildActivity(MovieList.class).setup().get();
		waitUntil(() -> "No feeds found.".equals(ShadowToast.getTextOfLatestToast()));

		// The sub-header opens the region list.
		movies.findViewById(R.id.subheader).performClick();
		RegionList regions = next(movies, RegionList.class);
		waitUntil(() -> regions.getListView().getAdapter() != null);
		assertTrue(regions.getListView().getAdapter().getCount() > 1);
		assertTrue(rowShown(regions.getListView()));
		regions.getListView().performItemClick(null, 1, 1);
		MovieList chosen = next(regions, MovieList.class);
		// The picked row's Region_strCode, read from the region page's own results, is what the
		// new movie list receives as its City extra.
		assertEquals(((HashMap) regions.searchResults.get(1)).get("Region_strCode"), chosen.getIntent().getStringExtra("City"));
	}
}
