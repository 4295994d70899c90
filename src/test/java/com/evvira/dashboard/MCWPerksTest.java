package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** The perks screen shows the widget's picture and closes from its back button. */
public class MCWPerksTest extends AppTestCase {

	@Test
	public void showsThePerksPictureAndCloses() {
		// As the dashboard's perks tile opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCWPerks.class);
		intent.putExtra("URL", "http://images.example/perks/card.jpg");
		MCWPerks perks = Robolectric.buildActivity(MCWPerks.class, intent).setup().get();
		assertEquals("http://images.example/perks/card.jpg", perks.findViewById(R.id.img_dash_perks).getTag());
		perks.backButton.performClick();
		assertTrue(perks.isFinishing());
	}
}
