/*
 * Checks the three channel screens that dashboard tiles open: the city channel, and a community's
 * two social channels reached from the dashboard that CityGuideTest opens. Each list is read once
 * loaded, and a post opens its link in DivumWebView.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.DivumWebView;
import com.brimefen.R;

import org.junit.Test;

import testing.AppTestCase;

/** The city's channel and a community's Twitter and Facebook channels, as their dashboard tiles open them. */
public class ChannelTest extends AppTestCase {

	/**
	 * Finds the list under list_deals, the id every channel screen here uses, and returns once its
	 * adapter is set.
	 */
	static ListView loaded(android.app.Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.list_deals);
		waitUntil(() -> list.getAdapter() != null);
		return list;
	}


	@Test
	public void channelsListTheirPostsAndOpenThem() {
		// The channel tile is found through EventsTest by its widget name and headline.
		EvviRaChannel channel = next(EventsTest.tile("widget_mcw_channel", "Metro extends late-night service"), EvviRaChannel.class);
		ListView posts = loaded(channel);
		assertEquals(2, posts.getAdapter().getCount());
		assertEquals("Book fair opens at Pragati Maidan", text(posts, 1, R.id.title));
		posts.getAdapter().getView(1, null, posts).performClick();
		DivumWebView page = next(channel, DivumWebView.class);
		assertEquals("http://www.metroguide.example/news/book-fair", page.getIntent().getStringExtra("url"));

		// The community channels' tiles are on the dashboard that CityGuideTest opens, not on the
		// one used above.
		DashboardActivity dashboard = CityGuideTest.dashboard();
		DashboardActivityTest.tile(dashboard, "Kebab crawl this Saturday!").performClick();
		B2bTwitterChannel twitter = next(dashboard, B2bTwitterChannel.class);
		ListView tweets = loaded(twitter);
		assertEquals(2, tweets.getAdapter().getCount());
		assertEquals("Kebab crawl this Saturday!", text(tweets, 0, R.id.tweet_message));
		assertEquals("Food Club on Twitter", ((TextView) twitter.findViewById(R.id.txt_head)).getText().toString());
		tweets.getAdapter().getView(0, null, tweets).performClick();
		assertEquals("http://www.foodclub.example/kebab", next(twitter, DivumWebView.class).getIntent().getStringExtra("url"));

		DashboardActivityTest.tile(dashboard, "Photos from the kebab crawl").performClick();
		ListView facebook = loaded(next(dashboard, B2bFacebookChannel.class));
		assertEquals(2, facebook.getAdapter().getCount());
		// The likes count is shown together with its word, as in 18 likes.
		assertEquals("18 likes", text(facebook, 1, R.id.fb_likes));
		assertEquals("Vote for the next walk", text(facebook, 1, R.id.tweet_message));
	}
}
