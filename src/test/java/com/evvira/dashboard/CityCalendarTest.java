/*
 * Checks the city calendar. The dashboard's calendar tile shows today's entry and opens a list of
 * at least seven days starting today, each linking to a web page. The slider's next day reloads
 * the list from tomorrow, and the share screen repeats the same days so one can be shared or the
 * screen cancelled. A date the server cannot read loads nothing.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimefen.DivumWebView;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Locale;

import testing.AppTestCase;

/** The city's calendar: a week of entries from the chosen date, the slider, and sharing an entry. */
public class CityCalendarTest extends AppTestCase {

	/**
	 * Builds the calendar for the given date text and returns once its load task has finished.
	 */
	static CityCalendar open(String date) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityCalendar.class).putExtra("date", date);
		CityCalendar calendar = Robolectric.buildActivity(CityCalendar.class, intent).setup().get();
		waitUntil(() -> calendar.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		return calendar;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void weekOfEntriesSlidesOpensLinksAndShares() {
		// The dashboard's calendar tile shows today's entry, the first of the calendar that it opens.
		LocalDate today = LocalDate.now(), tomorrow = today.plusDays(1);
		DashboardActivity dashboard = EventsTest.dashboard("widget_calendar");
		// The tile is found by its date label: the day in two digits and the English short month,
		// as %02d %tb gives them, so the 5th reads 05 followed by the month.
		View tile = DashboardActivityTest.tile(dashboard, String.format(Locale.ENGLISH, "%02d %tb", today.getDayOfMonth(), today));
		String entry = text(tile, R.id.txt_coming);
		tile.performClick();
		CityCalendar calendar = next(dashboard, CityCalendar.class);
		waitUntil(() -> calendar.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		ViewGroup rows = calendar.listLayout;
		assertTrue(rows.getChildCount() >= 7);
		assertEquals(today.toString(), text(rows.getChildAt(0), R.id.txt_date));
		assertEquals(entry, text(rows.getChildAt(0), R.id.txt_name));
		rows.getChildAt(0).performClick();
		Intent link = shadowOf(calendar).getNextStartedActivity();
		assertEquals(DivumWebView.class.getName(), link.getComponent().getClassName());
		assertTrue(link.getStringExtra("url").startsWith("http://www.events.example/cal/"));

		// the slider's next day
		((ViewGroup) calendar.dateSliderLayout.getChildAt(0)).getChildAt(2).performClick();
		// The header shows year, month and day unpadded, so month 3 and day 7 end in -3-7, while
		// the row dates from LocalDate end in -03-07.
		String next = tomorrow.getYear() + "-" + tomorrow.getMonthValue() + "-" + tomorrow.getDayOfMonth();
		waitUntil(() -> calendar.headerText.getText().toString().equals(next));
		// The header alone does not show that the rows have been reloaded, so the first row's date
		// is waited for too.
		waitUntil(() -> rows.getChildCount() > 0 && text(rows.getChildAt(0), R.id.txt_date).equals(tomorrow.toString()));
		String name = text(rows.getChildAt(1), R.id.txt_name);

		calendar.shareButton.performClick();
		CityCalendarShare share = next(calendar, CityCalendarShare.class);
		// The share screen is ready once it shows as many days as the calendar has rows.
		waitUntil(() -> share.daysLayout.getChildCount() == rows.getChildCount());
		View day = share.daysLayout.getChildAt(1);
		// Tapping a day's name opens its card, whose date the shared text uses.
		day.findViewById(R.id.txt_name).performClick();
		assertEquals(View.VISIBLE, day.findViewById(R.id.rel_card).getVisibility());
		share.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The shared text starts with the entry name and the card date, with no space after the
		// comma: name X and date Y give Did you know,X is Y.
		assertTrue(text, text.startsWith("Did you know," + name + " is " + text(day, R.id.txt_card_date)));
		share.findViewById(R.id.btnCancel).performClick();
		assertEquals(666, shadowOf(share).getResultCode());
	}

	@Test
	public void aDateTheServerCannotReadShowsNoEntries() {
		// An unreadable date gives no rows, a visible footer and no share button.
		CityCalendar calendar = open("someday");
		assertEquals(0, calendar.listLayout.getChildCount());
		assertEquals(View.VISIBLE, calendar.footerText.getVisibility());
		assertEquals(View.GONE, calendar.shareButton.getVisibility());
	}
}
