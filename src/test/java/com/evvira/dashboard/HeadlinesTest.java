/*
 * open sets city_id in the preferences, builds Headlines and waits for the channel gallery. select
 * picks a channel and waits until loading is false and the list has the expected row count. The
 * tests page through by asking the adapter for the last row's view, which loads the next page.
 * They check that native stories open HeadlinesDetails while others open DivumWebView with the
 * story URL. The second test checks that another city gets its own channel names and that a
 * single-page channel asks for nothing more.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.DivumWebView;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** Headlines by channel, paged by ten, opening native stories in the details screen and others on the web. */
public class HeadlinesTest extends AppTestCase {


	static Headlines open(String cityId) {
		// The city id decides the channels the gallery offers; for example, "49" lists "Delhi" and
		// "50" lists "Mumbai".
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_id", cityId).commit();
		Headlines headlines = Robolectric.buildActivity(Headlines.class).setup().get();
		Gallery gallery = (Gallery) headlines.findViewById(R.id.gallery);
		waitUntil(() -> gallery.getAdapter() != null);
		return headlines;
	}

	static ListView select(Headlines headlines, int channel, int rows) {
		ListView list = headlines.getListView();
		// Selecting a channel in the gallery loads its first page; the first is selected on showing.
		headlines.gallery.setSelection(channel);
		// loading must also be false, so a page that is still arriving is not counted.
		waitUntil(() -> !headlines.loading && list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	@Test
	public void channelsPagesAndStories() {
		Headlines headlines = open("49");
		assertEquals(3, headlines.gallery.getAdapter().getCount());
		assertEquals("Delhi", headlines.gallery.getAdapter().getItem(1));
		// Channel 0 is selected explicitly, so select's wait sees the ten rows of its first page.
		ListView list = select(headlines, 0, 10);
		assertEquals("Monsoon session of Parliament opens", text(list, 0, R.id.title));
		assertEquals("Metro Times", text(list, 1, R.id.txt_source));
		// Showing the last row loads the next page.
		list.getAdapter().getView(9, null, list);
		// Ten rows become twelve, so the second page here holds two stories.
		waitUntil(() -> list.getAdapter().getCount() == 12);
		assertEquals("Tiger count rises", text(list, 11, R.id.title));

		// Row 0 is a native story and opens HeadlinesDetails; row 1 opens the web view with its
		// story URL.
		list.getAdapter().getView(0, null, list).performClick();
		HeadlinesDetails details = next(headlines, HeadlinesDetails.class);
		assertEquals("Monsoon session of Parliament opens", ((TextView) details.findViewById(R.id.txt_tittle)).getText().toString());
		assertEquals("Monsoon session of Parliament opens, officials said on the day.",
				((TextView) details.findViewById(R.id.txt_content)).getText().toString());
		assertEquals("Daily Courier", ((TextView) details.findViewById(R.id.txt_source)).getText().toString());
		assertTrue(shown(details.findViewById(R.id.btnBack)));
		details.findViewById(R.id.btnBack).performClick();
		assertEquals(true, details.isFinishing());

		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("http://news.example/story/s2", next(headlines, DivumWebView.class).getIntent().getStringExtra("url"));
	}

	@Test
	public void channelsOfTheCityOnlyAndCloseButton() {
		Headlines headlines = open("50");
		assertEquals("Mumbai", headlines.gallery.getAdapter().getItem(2));
		// Channel 0 is loaded first, so switching to channel 2 replaces ten rows with one.
		select(headlines, 0, 10);
		ListView list = select(headlines, 2, 1);
		assertEquals("Sea link toll revised", text(list, 0, R.id.title));
		// One page only: the last row asks for no more.
		list.getAdapter().getView(0, null, list);
		// With a single row in the channel, showing that last row must leave loading false.
		assertFalse(headlines.loading);
		headlines.findViewById(R.id.btn_cancel).performClick();
		assertEquals(true, headlines.isFinishing());
	}
}
