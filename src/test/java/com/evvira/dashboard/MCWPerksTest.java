package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimefen.R;

import org.junit.Test;

import testing.AppTestCase;

/** The perks screen shows the widget's picture and closes from its back button. */
public class MCWPerksTest extends AppTestCase {

	@Test
	public void showsThePerksPictureAndCloses() {
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "10% off at partner cafes").performClick();
		MCWPerks perks = next(dashboard, MCWPerks.class);
		assertEquals("http://images.example/perks/card.jpg", perks.findViewById(R.id.img_dash_perks).getTag());
		perks.backButton.performClick();
		assertTrue(perks.isFinishing());
	}
}
