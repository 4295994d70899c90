/*
 * Follows the dining tile from the dashboard through DiningList and DiningDetails to DetailsPage1.
 * Each step waits for its list adapter before reading rows. The intent that DiningDetails starts
 * for a place is used to build DetailsPage1 itself, so the page loads the place id carried in its
 * extra. The first row of the lists is a heading rather than a dining list, so the lists begin at
 * position 1.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.R;
import com.brimefen.DetailsPage1;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

/** The city's dining lists and a list's places, as the dashboard's dining tile opens them. */
public class DiningListTest extends AppTestCase {

	@Test
	public void listsOpenTheirPlacesAndAPlaceItsDetails() {
		DashboardActivity dashboard = CityGuideTest.dashboard();
		DashboardActivityTest.tile(dashboard, "Best butter chicken").performClick();
		DiningList lists = next(dashboard, DiningList.class);
		ListView list = (ListView) lists.findViewById(R.id.list_deals);
		waitUntil(() -> list.getAdapter() != null);
		// The source's heading row, then its lists.
		assertEquals(3, list.getAdapter().getCount());
		// Row 0 carries the source's logo URL as its tag and has no title view, which sets it
		// apart from the list rows.
		View heading = list.getAdapter().getView(0, null, list);
		assertEquals("http://images.example/dining/dfw_logo.png", heading.findViewById(R.id.logo).getTag());
		assertNull(heading.findViewById(R.id.title));
		assertEquals("Chaat in Chandni Chowk", DashboardActivityTest.text(list.getAdapter().getView(2, null, list), R.id.title));
		// Clicking the row view itself relies on the row's own click listener rather than the
		// ListView's item click.
		list.getAdapter().getView(1, null, list).performClick();

		DiningDetails details = next(lists, DiningDetails.class);
		// The list's name is searched for anywhere in the details window, whichever view shows it.
		assertNotNull(DashboardActivityTest.find(details.getWindow().getDecorView(), "Best butter chicken"));
		ListView places = (ListView) details.findViewById(R.id.list_deals);
		waitUntil(() -> places.getAdapter() != null);
		assertEquals(2, places.getAdapter().getCount());
		places.getAdapter().getView(1, null, places).performClick();
		Intent place = shadowOf(details).getNextStartedActivity();
		assertEquals(DetailsPage1.class.getName(), place.getComponent().getClassName());
		// The place's id, "1018", travels in the Mcw_Master_Id extra.
		assertEquals("1018", place.getStringExtra("Mcw_Master_Id"));
		// The place's details: the venue's own.
		DetailsPage1 page = Robolectric.buildActivity(DetailsPage1.class, place).setup().get();
		// The phone text is empty until the venue's details arrive, so its length is the signal to
		// proceed.
		waitUntil(() -> ((TextView) page.findViewById(R.id.txt_what_hide1_phone)).getText().length() > 0);
		assertEquals("Phone: 11 4101 0018", ((TextView) page.findViewById(R.id.txt_what_hide1_phone)).getText().toString());
		// The back button must finish DiningDetails.
		details.findViewById(R.id.btnBack).performClick();
		assertEquals(true, details.isFinishing());
	}
}
