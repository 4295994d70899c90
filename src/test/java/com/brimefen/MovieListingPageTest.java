/*
 * Reaches the movie listing the way the dashboard does: MovieDetails with the movie's extras, then
 * its left button. Helpers read a row's title, wait for an alert title, and wait until loading is
 * over with a given row count. The tests switch between the movies, theatres and top-ten tabs and
 * refine by radius and rating. They also search through the editor action and check the messages
 * for empty input, no match and no city.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvira.dashboard.MovieDetails;
import com.ixrelor.nonui.Global;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The movie listing's movies, theatres and top-ten tabs, refine by radius, and its messages. */
public class MovieListingPageTest extends AppTestCase {

	@Before
	public void inDelhi() {
		// Runs before each test so every listing loads Delhi's data.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
	}

	/** As the dashboard's movie tile opens it (MovieClickListener), then its left button. */
	static MovieListingPage openListing() throws Exception {
		// MovieDetails reads the movie from Global.userProfile, so it must be set before the
		// activity is built.
		Global.userProfile = new JSONObject("{\"title\":\"Chandni Chowk Chase\",\"movie_id\":\"ET002\"}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetails.class);
		intent.putExtra("rating", "UA");
		intent.putExtra("name", "Chandni Chowk Chase");
		intent.putExtra("desc", "A courier races through Old Delhi.");
		intent.putExtra("photo", "http://images.movies.example/ET002.jpg");
		intent.putExtra("trailer", "http://videos.movies.example/ET002.mp4");
		MovieDetails details = Robolectric.buildActivity(MovieDetails.class, intent).setup().get();
		details.findViewById(R.id.rel_btn_left).performClick();
		return next(details, MovieListingPage.class);
	}

	static String row(ListView list, int i) {
		// A null convertView makes the adapter inflate a fresh row on each call.
		View row = list.getAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(R.id.txt_title)).getText().toString();
	}

	/** The title of the alert the page shows last, once it shows one. */
	static String alert() {
		// A latest dialog without an alertTitle view keeps the wait going, so only a titled alert
		// ends it.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString();
	}

	static void waitForRows(MovieListingPage page, int rows) {
		// The loading flag guards against counting the previous tab's adapter when its row count
		// happens to match.
		waitUntil(() -> !page.loading && page.movieList.getAdapter() != null && page.movieList.getAdapter().getCount() == rows);
	}

	@Test
	public void tabsAndRadiusRefine() throws Exception {
		MovieListingPage page = openListing();
		waitForRows(page, 5);
		assertEquals("Monsoon Letters", row(page.movieList, 0));
		assertEquals("Kites over Jaipur", row(page.movieList, 4));

		page.theatersButton.performClick();
		waitForRows(page, 7);
		assertEquals("PVR Plaza", row(page.movieList, 0));
		assertEquals("Saket Cineplex", row(page.movieList, 6));

		page.refineButton.performClick();
		// Choosing the 2-mile radius cuts the seven theatres to four.
		page.refinePopup.getContentView().findViewById(R.id.lay_refine_2Mi).performClick();
		page.refinePopup.getContentView().findViewById(R.id.btnDone).performClick();
		waitForRows(page, 4);
		assertEquals("Odeon Talkies", row(page.movieList, 3));

		page.top10Button.performClick();
		waitForRows(page, 5);
		assertEquals("Chandni Chowk Chase", row(page.movieList, 0));
		assertEquals("Silent Harbour", row(page.movieList, 1));
		// The top-ten tab disables refining.
		assertTrue(!page.refineButton.isEnabled());
	}

	@Test
	public void refineMoviesByRating() throws Exception {
		MovieListingPage page = openListing();
		waitForRows(page, 5);
		page.refineButton.performClick();
		page.refinePopup.getContentView().findViewById(R.id.refine_cuisine).performClick();
		waitUntil(() -> page.listRefine1.getAdapter() != null);
		// The rating popup offers four ratings, and row 2 is UA.
		assertEquals(4, page.listRefine1.getAdapter().getCount());
		View ua = page.listRefine1.getAdapter().getView(2, null, page.listRefine1);
		assertEquals("UA", ((TextView) ua.findViewById(R.id.check1)).getText().toString());
		// Ticking UA and pressing Done reloads the movies, leaving only the one movie rated UA.
		ua.findViewById(R.id.check1).performClick();
		page.refinePopup.getContentView().findViewById(R.id.btnDone).performClick();
		waitForRows(page, 1);
		assertEquals("Chandni Chowk Chase", row(page.movieList, 0));
	}

	@Test
	public void searchAndMessages() throws Exception {
		MovieListingPage page = openListing();
		waitForRows(page, 5);
		page.searchButton.performClick();
		TextView search = page.refinePopup.getContentView().findViewById(R.id.edit_search);
		// Calling onEditorAction directly, with action id 0 and no key event, stands in for the
		// keyboard's search key; an empty box only gets a toast.
		page.onEditorAction(search, 0, null);
		assertEquals("Enter some values to search.", ShadowToast.getTextOfLatestToast());
		search.setText("kites");
		page.onEditorAction(search, 0, null);
		waitForRows(page, 1);
		assertEquals("Kites over Jaipur", row(page.movieList, 0));

		// Nothing matches: the answer comes but holds no movies.
		search.setText("zzz");
		page.onEditorAction(search, 0, null);
		assertEquals("Data not found.", alert());
		// The page clears its items when an answer holds no movies.
		assertEquals(0, page.items.size());

		// No city known: the stand-in refuses and the page tells so.
		Global.cityName = "";
		// Dismissing and resetting the dialogs first stops alert() from returning the earlier
		// "Data not found." alert.
		ShadowDialog.getLatestDialog().dismiss();
		ShadowDialog.reset();
		page.checkInternet();
		assertEquals("Check your connection and try again.", alert());
	}
}
