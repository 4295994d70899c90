package com.brimefen.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.brimefen.CityGuide;
import com.brimefen.CityGuideTest;
import com.brimefen.DivumWebView;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/**
 * The news sources list, from the city guide's News tile: Chennai gets its own paper, a row opens
 * the source, and offline the tile opens nothing.
 */
public class NewsTest extends AppTestCase {

	/**
	 * Chennai lists six sources and New Delhi five, so the sixth row exists only when Chennai is
	 * the picked city.
	 */
	@Test
	public void listsTheSourcesAndOpensOne() {
		// What's On opens its tiles, among them News.
		CityGuideTest.pick("Chennai", "MAA");
		News news = CityGuideTest.open(2, 3, News.class);
		ListView list = (ListView) news.findViewById(R.id.listview);
		assertEquals(6, list.getAdapter().getCount());
		// Position 5 is zero-based, so it is the sixth row, the one only Chennai has; the id is
		// passed as the position too.
		list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
		DivumWebView page = next(news, DivumWebView.class);
		assertEquals(com.ixrelor.utility.AppUtils.dinamalarRssUrl, page.getIntent().getStringExtra("url"));
		assertEquals("Dinamalar", page.getIntent().getStringExtra("heading"));

		// Picking another city in the same test rebuilds the list, and the count drops from 6 to
		// 5.
		CityGuideTest.pick("NewDelhi", "DEL");
		list = (ListView) CityGuideTest.open(2, 3, News.class).findViewById(R.id.listview);
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void noConnectionKeepsTheTileFromOpeningNews() {
		// The guide opens News only online, so the screen's own no-connection alert is not reached.
		CityGuideTest.pick("NewDelhi", "DEL");
		CityGuide guide = CityGuideTest.guide();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both the active network info and the network list are cleared, so any connectivity check
		// sees nothing connected.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).clearAllNetworks();
		// Tiles 2 and 3 are the same path as open(2, 3) above, tapped by hand so the toast and the
		// lack of a started activity can be checked.
		CityGuideTest.tile(guide, 2).performClick();
		CityGuideTest.tile(guide, 3).performClick();
		assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(guide).getNextStartedActivity());
	}
}
