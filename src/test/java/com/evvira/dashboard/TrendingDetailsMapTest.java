package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brimefen.R;
import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The trending place's map: directions from the user's place, and its distance. */
public class TrendingDetailsMapTest extends AppTestCase {

	@Test
	public void directionsLeadToThePlace() {
		// As the trending details' map button opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendingDetailsMap.class);
		intent.putExtra("title", "Khan Market");
		intent.putExtra("lat", "28.6002");
		intent.putExtra("lon", "77.2270");
		intent.putExtra("dist", "2.31 mi");
		TrendingDetailsMap map = Robolectric.buildActivity(TrendingDetailsMap.class, intent).setup().get();
		map.findViewById(R.id.distance).performClick();
		assertEquals("Distance:2.31 mi", ShadowToast.getTextOfLatestToast());
		map.findViewById(R.id.directions).performClick();
		Intent directions = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		assertEquals("http://maps.google.com/maps?saddr=" + Global.latitude + "," + Global.longitude + "&daddr=28.6002,77.2270",
				directions.getDataString());
	}
}
