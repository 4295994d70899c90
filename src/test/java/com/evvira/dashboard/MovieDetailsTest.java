/*
 * open rebuilds what the dashboard's movie tile hands MovieDetails. It sets Global.cityName and a
 * Global.userProfile JSON object for the movie, then starts the activity with the rating, name,
 * desc, photo and trailer extras. The first test instead goes the real way, through a dashboard
 * with the movies widget, and checks the trailer tap, the show-times screen DetailsPage3 and the
 * back button. It then turns the tile through every visible movie and back to the first, checking
 * that each tap passes the name the tile shows at that moment.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.DetailsPage3;
import com.brimefen.R;
import com.ixrelor.nonui.Global;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** The dashboard's movie details: the movie, its trailer, its show times and closing. */
public class MovieDetailsTest extends AppTestCase {

	/** The widget entry and extras that the dashboard's movie tile (MovieClickListener) hands over. */
	static MovieDetails open(String trailer) throws Exception {
		// The globals are set before buildActivity, so they are in place when the activity starts.
		Global.cityName = "NewDelhi";
		// The trailer is spliced into the JSON as is, so it must not contain quotes; an empty
		// string gives "movie_trailor":"".
		Global.userProfile = new JSONObject("{\"movie_id\":\"ET002\",\"title\":\"Chandni Chowk Chase\",\"rating\":\"UA\",\"movie_trailor\":\"" + trailer + "\"}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetails.class);
		intent.putExtra("rating", "UA");
		intent.putExtra("name", "Chandni Chowk Chase");
		intent.putExtra("desc", "A courier races through Old Delhi to deliver a stolen ledger.");
		intent.putExtra("photo", "http://images.movies.example/ET002.jpg");
		// The same trailer goes into both the profile and the extra, so the two agree.
		intent.putExtra("trailer", trailer);
		return Robolectric.buildActivity(MovieDetails.class, intent).setup().get();
	}

	@Test
	public void showsTheMovieAndOpensTrailerAndShowTimes() throws Exception {
		// The dashboard's movies tile: its poster shows, and a tap opens the movie it shows.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
		DashboardActivity dashboard = EventsTest.dashboard("movies");
		// The movies widget appears only after the dashboard loads its widgets, so the view is
		// awaited before its poster's drawable.
		waitUntil(() -> dashboard.findViewById(R.id.img_movies) != null);
		ImageView poster = dashboard.findViewById(R.id.img_movies);
		waitUntil(() -> poster.getDrawable() != null);
		((View) poster.getParent()).performClick();
		MovieDetails details = next(dashboard, MovieDetails.class);
		String title = ((TextView) details.findViewById(R.id.txt_name)).getText().toString();
		assertTrue(shown(details.findViewById(R.id.txt_name)));
		// The details title must equal the tile's caption, which shows the tap opened the movie
		// the tile showed.
		assertEquals(title, ((TextView) dashboard.findViewById(R.id.txt_tittle)).getText().toString());

		details.findViewById(R.id.img_movie).performClick();
		// The trailer tap must start an activity that carries the video address in its "URL"
		// extra.
		assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("URL").startsWith("http://videos.movies.example/"));

		details.findViewById(R.id.rel_btn_right).performClick();
		// The intent is peeked, not removed, and next then takes DetailsPage3.
		Intent showTimes = shadowOf(details).peekNextStartedActivity();
		assertEquals(3, showTimes.getIntExtra("categoryType", 0));
		DetailsPage3 movie = next(details, DetailsPage3.class);
		assertEquals(title, ((TextView) movie.findViewById(R.id.txt_title)).getText().toString());
		// The run time must be digits only.
		assertTrue(((TextView) movie.findViewById(R.id.txt_runTime_dyanamic)).getText().toString().matches("\\d+"));
		waitUntil(() -> ((ListView) movie.findViewById(R.id.mylist)).getAdapter() != null);
		assertTrue(((ListView) movie.findViewById(R.id.mylist)).getAdapter().getCount() > 0);

		details.findViewById(R.id.btn_back).performClick();
		assertTrue(details.isFinishing());
		// At every turn of the tile, including back to its first poster, a tap opens the movie it shows.
		for (int turn = 0; turn <= dashboard.visibleCount; turn++) {
			// The bound of <= visibleCount makes one more turn than the count, wrapping back to
			// the first poster; for example, a visibleCount of 3 gives four turns.
			dashboard.refreshThread.holder.showNextMovie();
			((View) poster.getParent()).performClick();
			// Each tap's started intent is removed as it is read, so every turn checks only its
			// own.
			assertEquals(((TextView) dashboard.findViewById(R.id.txt_tittle)).getText().toString(), shadowOf(dashboard).getNextStartedActivity().getStringExtra("name"));
		}
	}

	@Test
	public void noTrailerPlaysNothing() throws Exception {
		// An empty trailer goes into both the profile and the extra.
		MovieDetails details = open("");
		details.findViewById(R.id.img_movie).performClick();
		// With no trailer, the tap must start no activity at all.
		assertEquals(null, shadowOf(details).getNextStartedActivity());
	}
}
