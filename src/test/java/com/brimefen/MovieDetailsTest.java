/*
 * Opens a movie's details page the way a movie row does. The city goes in the "MCW" preferences,
 * coordinates in Global and the movie's JSON in Global.userProfile. The test checks the title,
 * waits for the asynchronously loaded theatre list and date labels, and checks that the trailer
 * button starts an activity with the trailer URL. It then runs the ticket popup: Done with nothing
 * chosen only shows a toast. After a date and a time are picked, the started activity's url
 * carries the theatre, movie, date and time.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** A movie's details page as a movie row opens it: its theatres, trailer and ticket choice. */
public class MovieDetailsTest extends AppTestCase {

	@Test
	public void showsTheatresAndBuysATicket() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
		// Global keeps coordinates as strings, not numbers.
		Global.latitude = "28.6315";
		Global.longitude = "77.2167";
		// A movie row hands its movie over in Global.userProfile.
		Global.userProfile = new JSONObject("{\"movie_id\":\"ET001\",\"title\":\"Monsoon Letters\",\"genres\":\"Drama\",\"rating\":\"U\","
				+ "\"runtime\":\"128\",\"directors\":\"Meera Kapoor\",\"actors\":\"Asha Rao\",\"movie_trailor\":\"http://videos.movies.example/ET001.mp4\"}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsPage3.class).putExtra("categoryType", 5);
		DetailsPage3 page = Robolectric.buildActivity(DetailsPage3.class, intent).setup().get();
		assertEquals("Monsoon Letters", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());

		// The theatres showing it, and the first selling tickets gives the dates and times.
		waitUntil(() -> page.movieList.getAdapter() != null && page.dateLabels.size() == 3);
		ListAdapter theatres = page.movieList.getAdapter();
		assertEquals(2, theatres.getCount());
		page.findViewById(R.id.whereAndWhenDetails).performClick();
		// Expanding the where-and-when section is what lets rowShown see a list row.
		assertTrue(rowShown(page.movieList));
		assertEquals("PVR Plaza", ((TextView) theatres.getView(0, null, page.movieList).findViewById(R.id.txt_name)).getText().toString());

		page.findViewById(R.id.btnPlayMovie).performClick();
		assertEquals("http://videos.movies.example/ET001.mp4", shadowOf(page).getNextStartedActivity().getStringExtra("URL"));

		page.findViewById(R.id.btnTicket).performClick();
		View popup = page.refinePopup.getContentView();
		popup.findViewById(R.id.btnDone).performClick();
		// With no date or time chosen, Done starts no activity and only asks for a choice.
		assertEquals("Please select Date and Time", ShadowToast.getTextOfLatestToast());
		// The ticket button reloads the dates and times of the theatre that sells tickets.
		waitUntil(() -> page.dateList.size() == 3);
		popup.findViewById(R.id.refine_cuisine).performClick();
		// With a null view, this picks the first date; the time list's second entry is the one the
		// URL must carry as 14:15.
		page.refineListOne.performItemClick(null, 0, 0);
		page.refineListTwo.performItemClick(null, 1, 1);
		popup.findViewById(R.id.btnDone).performClick();
		String url = shadowOf(page).getNextStartedActivity().getStringExtra("url");
		// The date is read back from page.selectedDate so the test does not depend on the day it
		// runs.
		assertEquals(true, url.contains("&house_id=HS01&movie_id=ET001&perfd=" + page.selectedDate + "&perft=14:15"));
	}
}
