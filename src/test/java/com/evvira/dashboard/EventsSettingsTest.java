/*
 * open clicks the events' Settings button and waits for the categoryTask AsyncTask to finish, so
 * the category adapter is filled before any item is ticked. The first test, with a user signed in,
 * checks that Done with nothing ticked gives a toast, and that ticked items come back selected in
 * a fresh screen. The second test starts signed out and logs in through LoginPage. It replays each
 * finished screen's result into events by hand and ends with the events list filtered to four
 * rows.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brimefen.LoginPage;
import com.brimefen.LoginPageTest;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The user's event categories: listed, saved, and shown ticked the next time. */
public class EventsSettingsTest extends AppTestCase {

	/** The settings that the dashboard's events' Settings button opens for the signed-in user. */
	static EventsSettings open(Events events) {
		events.settingsButton.performClick();
		EventsSettings settings = next(events, EventsSettings.class);
		// The task reaching FINISHED is the signal that the categories are loaded.
		waitUntil(() -> settings.categoryTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		return settings;
	}

	@Test
	public void chosenCategoriesAreSaved() {
		Events events = EventsTest.open("u13");
		EventsSettings settings = open(events);
		assertEquals(4, settings.categoryList.getAdapter().getCount());
		settings.doneButton.performClick();
		// Done with no category ticked must give this toast.
		assertEquals("Please choose at least one category.", ShadowToast.getTextOfLatestToast());

		((AttractionItem) settings.adapter.getItems().get(1)).setSelected(true);
		((AttractionItem) settings.adapter.getItems().get(3)).setSelected(true);
		settings.doneButton.performClick();
		// saved names the first screen, whose result is checked before a second screen replaces it
		// in settings.
		EventsSettings saved = settings;
		waitUntil(saved::isFinishing);
		assertEquals(222, shadowOf(saved).getResultCode());
		settings = open(events);
		assertTrue(((AttractionItem) settings.adapter.getItems().get(3)).isSelected());
		assertEquals(false, ((AttractionItem) settings.adapter.getItems().get(0)).isSelected());
	}

	@Test
	public void categoriesSavedAfterTheLoginFilterTheOpenEvents() {
		Events events = EventsTest.open("");
		events.settingsButton.performClick();
		LoginPage page = next(events, LoginPage.class);
		Global.userName = null;
		LoginPageTest.logIn(page, "asha@example.com", "asha123");
		waitUntil(page::isFinishing);
		// The login's own intent and result code are replayed into events, which then goes on to
		// start EventsSettings.
		shadowOf(events).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), null);
		EventsSettings settings = next(events, EventsSettings.class);
		waitUntil(() -> settings.categoryTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		((AttractionItem) settings.adapter.getItems().get(1)).setSelected(true);
		((AttractionItem) settings.adapter.getItems().get(3)).setSelected(true);
		settings.doneButton.performClick();
		waitUntil(settings::isFinishing);
		// events narrows its list only after it is handed the settings result the same way.
		shadowOf(events).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
		// The list is filtered to four rows, fewer than the six that EventsTest sees unfiltered.
		waitUntil(() -> events.eventsList.getAdapter() != null && events.eventsList.getAdapter().getCount() == 4);
		assertEquals("Heritage Cycle Ride", EventsTest.text(events.eventsList.getAdapter().getView(0, null, events.eventsList), com.brimefen.R.id.txt_who_ans));
	}
}
