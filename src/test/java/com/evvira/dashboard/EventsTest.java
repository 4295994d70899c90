/*
 * open and tile reach the events screen the way a device with chosen widgets does. dashboard
 * stores a DeviceID and calls the backend's widget-save URL through JsonFetcher, so the dashboard
 * built next shows those widgets. tile then searches the window for a text and clicks the nearest
 * clickable ancestor. open writes city and user into the "MCW" preferences first, so the user
 * decides whether Settings opens the settings or LoginPage. The tests then follow the first
 * event's details and the listing's More row.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brimefen.DivumWebView;
import com.brimefen.EventListingPage;
import com.brimefen.LoginPage;
import com.brimefen.R;
import com.ixrelor.nonui.JsonFetcher;
import com.sydalio.SingleMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import testing.AppTestCase;

/** The dashboard's featured events: listed nearest first, their details, the full listing, settings. */
public class EventsTest extends AppTestCase {

	static Events open(String user) {
		// city_name and userid are committed before the dashboard is built, so they are in place
		// when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi")
				.putString("userid", user).commit();
		Events events = next(tile("events", "Qawwali Night"), Events.class);
		waitUntil(() -> events.eventsList.getAdapter() != null);
		return events;
	}

	/** The dashboard of a device that chose these widgets. */
	static DashboardActivity dashboard(String widgets) {
		// The device id includes the widget list, so each widget set gets its own device; for
		// example, "movies" gives the device id "events-movies".
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("DeviceID", "events-" + widgets).commit();
		// The fetch runs before the activity is built, so the widget choice is saved before the
		// dashboard loads.
		new JsonFetcher("https://api.backend.example/dashboard/widget_add_more_save_v2.php?format=json&device_id=events-" + widgets
				+ "&widgets=" + widgets).fetch();
		return Robolectric.buildActivity(DashboardActivity.class).setup().get();
	}

	/** The dashboard of a device that chose these widgets, after its tile showing the text is tapped. */
	static DashboardActivity tile(String widgets, String shown) {
		DashboardActivity dashboard = dashboard(widgets);
		ArrayList<View> found = new ArrayList<>();
		// The search repeats until the text appears, since widgets fill in after setup; found
		// collects matches across tries, but only its first entry is used.
		waitUntil(() -> {
			dashboard.getWindow().getDecorView().findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
			return !found.isEmpty();
		});
		View v = found.get(0);
		// The matched view may be a plain TextView, so the loop climbs parents until one has a
		// click listener; such an ancestor must exist.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		return dashboard;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void featuredEventsOpenTheirDetailsAndTheListing() {
		Events events = open("");
		ListAdapter list = events.eventsList.getAdapter();
		assertEquals(6, list.getCount());
		View first = list.getView(0, null, events.eventsList);
		assertEquals("Heritage Cycle Ride", text(first, R.id.txt_who_ans));
		assertEquals("06-02 06:00", text(first, R.id.txt_when_ans));

		events.eventsList.performItemClick(first, 0, 0);
		EventsDetails details = next(events, EventsDetails.class);
		assertEquals("Heritage Cycle Ride", details.titleText.getText().toString());
		assertEquals("Red Fort Gate", details.whereAnswer.getText().toString());
		details.ticketsButton.performClick();
		// getNextStartedActivity removes each intent it returns, so the map and calendar checks
		// below each read only their own tap's intent.
		assertEquals("http://tickets.example/7005", shadowOf(details).getNextStartedActivity().getStringExtra("url"));
		details.whereHideLayout1.performClick();
		Intent map = shadowOf(details).getNextStartedActivity();
		assertEquals(SingleMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("28.6562", map.getStringExtra("Lat"));
		details.calendarButton.performClick();
		// The calendar button must start an ACTION_INSERT intent.
		assertEquals(Intent.ACTION_INSERT, shadowOf(details).getNextStartedActivity().getAction());

		// Row 5, the last of six, holds the More link to the full listing.
		list.getView(5, null, events.eventsList).findViewById(R.id.rel_more).performClick();
		EventListingPage listing = next(events, EventListingPage.class);
		assertEquals("EVENTS", ((TextView) listing.findViewById(R.id.txtTitle)).getText().toString());
	}

	@Test
	public void settingsNeedASignIn() {
		Events events = open("");
		events.settingsButton.performClick();
		// next alone is the check here: with an empty userid, the Settings tap must start
		// LoginPage.
		next(events, LoginPage.class);
	}
}
