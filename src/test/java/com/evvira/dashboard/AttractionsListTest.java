/*
 * Opens the attractions list from the dashboard's attractions tile and checks its three rows. It
 * then follows the third row to the details page and uses the back button to finish the screen.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brimefen.R;
import com.brimefen.DetailsPage1;

import org.junit.Test;

import testing.AppTestCase;

/** The attractions near the user, nearest first, as the dashboard's attractions tile opens them. */
public class AttractionsListTest extends AppTestCase {

	@Test
	public void listsTheNearestAttractionsAndOpensOne() {
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "Red Fort").performClick();
		AttractionsList attractions = next(dashboard, AttractionsList.class);
		ListView list = (ListView) attractions.findViewById(R.id.list_deals);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Humayun's Tomb", DashboardActivityTest.text(list.getAdapter().getView(1, null, list), R.id.title));
		// The third row, at index 2, must open the details page with its own id, A2, as
		// Mcw_Master_Id.
		list.getAdapter().getView(2, null, list).performClick();
		Intent place = shadowOf(attractions).getNextStartedActivity();
		assertEquals(DetailsPage1.class.getName(), place.getComponent().getClassName());
		assertEquals("A2", place.getStringExtra("Mcw_Master_Id"));
		attractions.findViewById(R.id.btnBack).performClick();
		assertEquals(true, attractions.isFinishing());
	}
}
