/*
 * Follows the dashboard's trending tile to the first trending place, then its details, then its
 * map, and checks the map's two buttons. The distance toast must repeat the details screen's
 * distanceText, which ends in miles. The directions button starts a view intent whose URL runs
 * from Global's latitude and longitude to the place's coordinates.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brimefen.R;
import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The trending place's map: directions from the user's place, and its distance. */
public class TrendingDetailsMapTest extends AppTestCase {

	@Test
	public void directionsLeadToThePlace() {
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "Khan Market").performClick();
		TrendingList trending = next(dashboard, TrendingList.class);
		ListView list = (ListView) trending.findViewById(R.id.list_deals);
		waitUntil(() -> list.getAdapter() != null);
		// A null view with position and id 0 is enough for the list's item click listener to open
		// the first place.
		list.performItemClick(null, 0, 0);
		TrendingDetails details = next(trending, TrendingDetails.class);
		details.findViewById(R.id.mapbtn).performClick();
		TrendingDetailsMap map = next(details, TrendingDetailsMap.class);
		assertEquals("Khan Market", map.getIntent().getStringExtra("title"));
		map.findViewById(R.id.distance).performClick();
		assertEquals("Distance:" + details.distanceText, ShadowToast.getTextOfLatestToast());
		assertTrue(details.distanceText.endsWith(" mi"));
		map.findViewById(R.id.directions).performClick();
		// The directions intent is read from the shadow's record of started activities.
		Intent directions = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		assertEquals("http://maps.google.com/maps?saddr=" + Global.latitude + "," + Global.longitude + "&daddr=28.6002,77.227",
				directions.getDataString());
	}
}
