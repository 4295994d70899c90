package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The user's event categories: listed, saved, and shown ticked the next time. */
public class EventsSettingsTest extends AppTestCase {

	static EventsSettings open() {
		EventsSettings settings = Robolectric.buildActivity(EventsSettings.class).setup().get();
		waitUntil(() -> settings.categoryTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		return settings;
	}

	@Test
	public void chosenCategoriesAreSaved() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u13").commit();
		EventsSettings settings = open();
		assertEquals(4, settings.categoryList.getAdapter().getCount());
		settings.doneButton.performClick();
		assertEquals("Please choose at least one category.", ShadowToast.getTextOfLatestToast());

		((AttractionItem) settings.adapter.getItems().get(1)).setSelected(true);
		((AttractionItem) settings.adapter.getItems().get(3)).setSelected(true);
		settings.doneButton.performClick();
		EventsSettings saved = settings;
		waitUntil(saved::isFinishing);
		assertEquals(222, shadowOf(saved).getResultCode());
		settings = open();
		assertTrue(((AttractionItem) settings.adapter.getItems().get(3)).isSelected());
		assertEquals(false, ((AttractionItem) settings.adapter.getItems().get(0)).isSelected());
	}
}
