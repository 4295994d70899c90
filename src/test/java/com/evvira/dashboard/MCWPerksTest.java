package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.brimefen.R;

import org.junit.Test;

import testing.AppTestCase;

/** The perks screen shows the widget's card and closes from its back button. */
public class MCWPerksTest extends AppTestCase {

	@Test
	public void showsThePerksPictureAndCloses() {
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "10% off at partner cafes").performClick();
		MCWPerks perks = next(dashboard, MCWPerks.class);
		ImageView card = perks.findViewById(R.id.img_dash_perks);
		// The card's tag holds the address its picture loads from.
		assertEquals("http://images.example/perks/card.jpg", card.getTag());
		// the card's picture, across the screen
		waitUntil(() -> card.getDrawable() != null && card.getHeight() > 0);
		// Across the screen: the card is exactly as wide as its parent.
		assertEquals(((View) card.getParent()).getWidth(), card.getWidth());
		perks.backButton.performClick();
		assertTrue(perks.isFinishing());
	}
}
