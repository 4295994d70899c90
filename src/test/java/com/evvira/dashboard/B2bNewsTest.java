/*
 * Checks a community's news list. Opened from the dashboard tile for a stored community key, it
 * shows three stories, and a story opens in DivumWebView with its link. An unknown key leaves the
 * list with no adapter.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.DivumWebView;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestCase;

/** A community's news list, opened from the dashboard's community news tile. */
public class B2bNewsTest extends AppTestCase {

	@Test
	public void listsTheCommunitysNewsAndOpensAStory() {
		// The community key must be in MCW before the dashboard opens, so the tile and the list
		// belong to that community.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("community_key", "delhi-food-club").commit();
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "Food club wins city award").performClick();
		B2bNews news = next(dashboard, B2bNews.class);
		ListView list = (ListView) news.findViewById(R.id.list_deals);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals("Community News", ((TextView) news.findViewById(R.id.txt_head)).getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Winter menu tasting",
				((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.title)).getText().toString());
		list.getAdapter().getView(1, null, list).performClick();
		// Row 1's link must reach the web view as its url extra.
		assertEquals("http://www.foodclub.example/news/winter", next(news, DivumWebView.class).getIntent().getStringExtra("url"));
	}

	@Test
	public void unknownCommunityLeavesTheListEmpty() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("community_key", "no-such-club").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2bNews.class);
		// The screen is built directly here, so the heading extra is set by hand.
		intent.putExtra("heading", "Community News");
		B2bNews news = Robolectric.buildActivity(B2bNews.class, intent).setup().get();
		// The dialog closing marks the end of the load, after which the missing adapter is
		// checked.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(((ListView) news.findViewById(R.id.list_deals)).getAdapter());
	}
}
