/*
 * Exercises the events listing against the server's Delhi events: the list and an event's details,
 * distance from the device, search by name, and refining by dates and category. open builds the
 * page directly with the extras the guide's tile passes. The distance test goes through the guide
 * itself, after the device fix is set. Popups are reached by clicking their button and then
 * reading views from refinePopup's content view. pick fills a date field through its date dialog.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.evvira.dashboard.EventsDetailsNewDesign;
import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The events listing: the city's events, search by name, refine by date, an event's details. */
public class EventListingPageTest extends AppTestCase {

	static EventListingPage open() {
		// The city is stored before the page is built so that the page loads Delhi's events.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
		// As the city guide's Events tile opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventListingPage.class).putExtra("heading", "EVENTS").putExtra("Event", true);
		EventListingPage page = Robolectric.buildActivity(EventListingPage.class, intent).setup().get();
		// The adapter is set once the first load returns, and callers rely on events being filled
		// by then.
		waitUntil(() -> page.listingList.getAdapter() != null);
		return page;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void eventsOpenTheirDetails() {
		EventListingPage page = open();
		// Five events come back for Delhi, and position 1 is the food festival.
		assertEquals(5, page.events.size());
		page.listingList.performItemClick(null, 1, 1);
		EventsDetailsNewDesign details = next(page, EventsDetailsNewDesign.class);
		View root = details.getWindow().getDecorView();
		assertEquals("Delhi Food Festival", text(root, R.id.event_title));
		// The address shows the venue on one line and the city with its postcode on the next.
		assertEquals("Rajpath\nNewDelhi - 110001", text(root, R.id.event_address));
		assertEquals("Rs 200", text(root, R.id.price_text));
		details.findViewById(R.id.direction).performClick();
		// Directions start an intent whose data ends with the event's coordinates as the daddr
		// parameter.
		assertTrue(shadowOf(details).getNextStartedActivity().getDataString().endsWith("&daddr=28.6129,77.2295"));
		details.findViewById(R.id.share).performClick();
		// Sharing wraps the send intent in a chooser, so the subject is read from the intent held
		// in EXTRA_INTENT.
		Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Delhi Food Festival", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rowsShowHowFarEachEventIsFromTheDevice() {
		// The device at Connaught Place; the guide's What's On tile, then its Events tile.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		// The fix is set before the guide starts, so the listing already has the device's position
		// when it works out row distances, shown in kilometres to two decimals.
		fix.setLatitude(28.6315);
		fix.setLongitude(77.2167);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Top tile 2, What's On, then its cell 1, Events, in the order CityGuideTest uses.
		EventListingPage page = CityGuideTest.open(2, 1, EventListingPage.class);
		waitUntil(() -> page.listingList.getAdapter() != null);
		assertEquals("5.09 km", text(page.listingList, 0, R.id.txt_distance));
	}

	@Test
	public void searchFindsEventsByName() {
		EventListingPage page = open();
		page.findViewById(R.id.btnSearch).performClick();
		EditText search = (EditText) page.refinePopup.getContentView().findViewById(R.id.edit_search);
		// A search with empty text is refused with a toast, and events is left as it was.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("Enter some values to search.", ShadowToast.getTextOfLatestToast());
		search.setText("comedy");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The search replaces events with the matches, leaving only the comedy night.
		waitUntil(() -> page.events.size() == 1);
		assertEquals("Stand-up Comedy Night", page.events.get(0).getTitle());

		search = (EditText) page.refinePopup.getContentView().findViewById(R.id.edit_search);
		search.setText("zumba");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A search with no matches empties events and shows a 'No data found.' alert. The wait
		// checks the title because the alert only comes after the request returns.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString().equals("No data found."));
		assertEquals(0, page.events.size());
	}

	@Test
	public void refineByDatesAndCategory() {
		EventListingPage page = open();
		page.findViewById(R.id.btnRefine).performClick();
		View refine = page.refinePopup.getContentView();
		// On this page, the neighbourhood entry is the one that shows the date fields.
		refine.findViewById(R.id.refine_neighbourhood).performClick();
		assertTrue(shown(refine.findViewById(R.id.edit2_date)));
		// DatePicker months count from 0, so 4 means May. A from date of 31 May with a to date of
		// 1 May fails the order check when Done is pressed.
		pick(refine, R.id.edit1_date, 2024, 4, 31);
		pick(refine, R.id.edit2_date, 2024, 4, 1);
		refine.findViewById(R.id.btnDone).performClick();
		assertEquals("'Find' date is after 'to' date. Please change your selection.",
				((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

		// With the dates now in order, 1 to 31 May, the cuisine entry loads the categories, and
		// the third category is selected before Done.
		pick(refine, R.id.edit1_date, 2024, 4, 1);
		pick(refine, R.id.edit2_date, 2024, 4, 31);
		refine.findViewById(R.id.refine_cuisine).performClick();
		waitUntil(() -> page.categoryAdapter != null);
		((AttractionItem) page.categoryAdapter.getItems().get(2)).setSelected(true);
		refine.findViewById(R.id.btnDone).performClick();
		// Two events fall within both the range and the category; the Sufi evening comes first.
		waitUntil(() -> page.events.size() == 2);
		assertEquals("Sufi Music Evening", page.events.get(0).getTitle());
		assertEquals("Stand-up Comedy Night", page.events.get(1).getTitle());
	}

	/**
	 * Opens one field's date dialog, sets its picker and confirms with the dialog's own done
	 * button. The dialog is taken as the latest one, so no other dialog may open between the click
	 * and this read.
	 */
	static void pick(View refine, int field, int year, int month, int day) {
		refine.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
		dialog.findViewById(R.id.btn_done).performClick();
	}
}
