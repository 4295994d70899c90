package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The user's event categories: listed, saved, and shown ticked the next time. */
public class EventsSettingsTest extends AppTestCase {

	/** The settings that the dashboard's events' Settings button opens for the signed-in user. */
	static EventsSettings open(Events events) {
		events.settingsButton.performClick();
		EventsSettings settings = next(events, EventsSettings.class);
		waitUntil(() -> settings.categoryTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		return settings;
	}

	@Test
	public void chosenCategoriesAreSaved() {
		Events events = EventsTest.open("u13");
		EventsSettings settings = open(events);
		assertEquals(4, settings.categoryList.getAdapter().getCount());
		settings.doneButton.performClick();
		assertEquals("Please choose at least one category.", ShadowToast.getTextOfLatestToast());

		((AttractionItem) settings.adapter.getItems().get(1)).setSelected(true);
		((AttractionItem) settings.adapter.getItems().get(3)).setSelected(true);
		settings.doneButton.performClick();
		EventsSettings saved = settings;
		waitUntil(saved::isFinishing);
		assertEquals(222, shadowOf(saved).getResultCode());
		// The events shown are those of the chosen categories.
		shadowOf(events).receiveResult(new Intent(events, EventsSettings.class), 222, null);
		waitUntil(() -> events.eventsList.getAdapter() != null);
		assertEquals(4, events.eventsList.getAdapter().getCount());
		settings = open(events);
		assertTrue(((AttractionItem) settings.adapter.getItems().get(3)).isSelected());
		assertEquals(false, ((AttractionItem) settings.adapter.getItems().get(0)).isSelected());
	}
}
