/*
 * Reaches a theatre's page through the movie listing's theatres tab, with the city set to NewDelhi
 * before each test. One test reads a theatre's title, distance and movies, then buys through a
 * movie row's buy button. The show-time popup refuses Done until both a date and a time are
 * picked, then opens the booking web page with both in its URL. The other test opens a theatre
 * without tickets and checks its dial, map, where-section and back controls.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import testing.AppTestCase;

/** A theatre's page: its address, the movies it shows, and buying a ticket for a show time. */
public class TheaterDetailsPageTest extends AppTestCase {

	@Before
	public void inDelhi() {
		// city_name is stored before each test, so every listing opened below is for NewDelhi.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
	}

	/** From the movie listing's theatres tab, the row of the given theatre. */
	static TheaterDetailsPage openTheatre(int row) throws Exception {
		MovieListingPage page = MovieListingPageTest.openListing();
		// Five rows show the movies tab has loaded. Seven show the theatres tab has, and only then
		// is a row clicked.
		MovieListingPageTest.waitForRows(page, 5);
		page.theatersButton.performClick();
		MovieListingPageTest.waitForRows(page, 7);
		// The row index is passed as both the position and the id.
		page.movieList.performItemClick(null, row, row);
		TheaterDetailsPage theatre = next(page, TheaterDetailsPage.class);
		waitUntil(() -> theatre.detailsList.getAdapter() != null);
		return theatre;
	}

	static View movieRow(TheaterDetailsPage theatre, int i) {
		// Builds a fresh row view from the adapter rather than reading one already on screen.
		return theatre.detailsList.getAdapter().getView(i, null, theatre.detailsList);
	}

	@Test
	public void showsMoviesAndBuysATicket() throws Exception {
		TheaterDetailsPage theatre = openTheatre(0);
		assertEquals("PVR Plaza", theatre.titleView.getText().toString());
		assertEquals("0.150 mi", theatre.distanceView.getText().toString());
		assertEquals(2, theatre.detailsList.getAdapter().getCount());
		assertEquals("Monsoon Letters", ((TextView) movieRow(theatre, 0).findViewById(R.id.txt_movie_name)).getText().toString());

		movieRow(theatre, 1).findViewById(R.id.buy_now).performClick();
		// The popup's date and time lists are held on the adapter, so it is cast to reach them.
		ShowtimeAdapter adapter = (ShowtimeAdapter) theatre.detailsList.getAdapter();
		waitUntil(() -> adapter.dateList.getAdapter() != null);
		assertEquals(3, adapter.dateList.getAdapter().getCount());
		adapter.popup.getContentView().findViewById(R.id.btnDone).performClick();
		// Done with nothing chosen only shows a toast and opens no page.
		assertEquals("Please select Date and Time", ShadowToast.getTextOfLatestToast());

		adapter.dateList.performItemClick(null, 0, 0);
		assertEquals(3, adapter.timeList.getAdapter().getCount());
		assertEquals("4:30 PM", adapter.timeList.getAdapter().getItem(1));
		// Row 1 is the 4:30 PM show, which appears in the URL below as perft=16:30.
		adapter.timeList.performItemClick(null, 1, 1);
		adapter.popup.getContentView().findViewById(R.id.btnDone).performClick();
		DivumWebView web = next(theatre, DivumWebView.class);
		// The first date row corresponds to today, so the URL carries today's date in ddMMyyyy
		// form.
		String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
		assertTrue(web.url, web.url.contains("house_id=HS01&movie_id=ET002&perfd=" + today + "&perft=16:30"));
	}

	@Test
	public void theatreWithoutTicketsAndItsCalls() throws Exception {
		TheaterDetailsPage theatre = openTheatre(4);
		assertEquals("Liberty Screens", theatre.titleView.getText().toString());
		// This theatre's movie rows hide the buy button entirely.
		assertEquals(View.GONE, movieRow(theatre, 0).findViewById(R.id.buy_now).getVisibility());

		theatre.callButton.performClick();
		Intent dial = shadowOf(theatre).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial intent's number starts with India's +91 code.
		assertTrue(dial.getData().toString().startsWith("tel:+91"));

		theatre.mapButton.performClick();
		Intent map = shadowOf(theatre).getNextStartedActivity();
		assertEquals("com.sydalio.SingleMapActivity", map.getComponent().getClassName());
		assertEquals("Liberty Screens", map.getStringExtra("Add"));

		theatre.whereLayout.performClick();
		// Tapping the where row reveals the hidden address section.
		assertEquals(View.VISIBLE, theatre.whereHideLayout.getVisibility());
		theatre.findViewById(R.id.btn_back).performClick();
		assertTrue(theatre.isFinishing());
	}
}
