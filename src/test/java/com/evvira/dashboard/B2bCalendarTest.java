/*
 * Checks the community calendar list for a stored community key. Its rows mix day headers, which
 * open nothing, with events that show a time or All Day. An event opens its details, which can
 * start a calendar insert, and an unknown community leaves the list with no adapter.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** The community calendar: its days and events, an event's details, adding it to the calendar. */
public class B2bCalendarTest extends AppTestCase {

	/**
	 * Stores the community key and builds the list with the title extra. It returns only once the
	 * load task has finished, so callers read a complete list.
	 */
	static B2bCalendarList open(String community) {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("community_key", community).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2bCalendarList.class).putExtra("title", "widget community calendar");
		B2bCalendarList list = Robolectric.buildActivity(B2bCalendarList.class, intent).setup().get();
		waitUntil(() -> list.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		return list;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void communityEventsOpenTheirDetails() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("community_key", "delhi-food-club").commit();
		// The key is stored first so the calendar the tile opens loads that community; the tile
		// itself is found by its event text through EventsTest.
		B2bCalendarList list = next(EventsTest.tile("", "Members' Potluck"), B2bCalendarList.class);
		waitUntil(() -> list.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		assertEquals("Community Calendar", text(list.getWindow().getDecorView(), R.id.txt_head));
		assertEquals(5, list.listView.getAdapter().getCount());
		View day = list.listView.getAdapter().getView(0, null, list.listView);
		assertEquals("May 4", text(day, R.id.date));
		// Row 0 is a day header, and tapping it must start nothing.
		day.performClick();
		assertNull(shadowOf(list).getNextStartedActivity());
		View kebab = list.listView.getAdapter().getView(1, null, list.listView);
		assertEquals("Kebab Crawl", text(kebab, R.id.event));
		assertEquals("06:00", text(kebab, R.id.date));
		// Row 2 shows All Day where an event row otherwise shows its start time.
		assertEquals("All Day", text(list.listView.getAdapter().getView(2, null, list.listView), R.id.date));

		kebab.performClick();
		B2bCalendarDetails details = next(list, B2bCalendarDetails.class);
		assertEquals("Kebab Crawl", text(details.getWindow().getDecorView(), R.id.event_name));
		assertEquals("06:00 PM - 09:00 PM", text(details.getWindow().getDecorView(), R.id.from_time));
		// Adding to the calendar must fire ACTION_INSERT carrying the event name as the calendar
		// title.
		details.findViewById(R.id.add_calendar).performClick();
		Intent insert = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals("Kebab Crawl", insert.getStringExtra(CalendarContract.Events.TITLE));
	}

	@Test
	public void anUnknownCommunityListsNothing() {
		// When nothing loads, no adapter is set at all, rather than an empty one.
		assertNull(open("no-such-club").listView.getAdapter());
	}
}
