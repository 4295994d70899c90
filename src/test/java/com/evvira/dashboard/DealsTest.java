/*
 * loaded opens the deals screen from the dashboard's deals tile and waits until its list holds an
 * exact number of rows; the other deals tests build on it. The test starts with no user, so
 * Settings starts LoginPage. Replaying a result of 0 keeps the user signed out and gives a toast.
 * Writing a userid and replaying RESULT_OK leads on to DealsCategory, where choosing the first
 * category and replaying code 222 narrows the list to one deal.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.brimefen.CityGuideTest;
import com.brimefen.LoginPage;
import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/**
 * The dashboard's deals: the city's featured deals nearest first; the settings ask for a login.
 */
public class DealsTest extends AppTestCase {

	/** The deals that the dashboard's deals tile opens. */
	static Deals loaded(DashboardActivity dashboard, int count) {
		// The tile is found by the text of a deal it shows, so the feed must contain that deal.
		DashboardActivityTest.tile(dashboard, "Two for one thali").performClick();
		Deals deals = next(dashboard, Deals.class);
		// The wait is for the exact count rather than any adapter, so a list that is still filling
		// is not read.
		waitUntil(() -> deals.dealsList.getAdapter() != null && deals.dealsList.getAdapter().getCount() == count);
		return deals;
	}

	@Test
	public void featuredDealsAndCategoriesPickedForThem() {
		DashboardActivity dashboard = CityGuideTest.dashboard();
		// With no position saved the app is at Connaught Place: the cinema is nearest.
		Deals deals = loaded(dashboard, 3);
		assertEquals("Two movie tickets", text(deals.dealsList, 0, R.id.txt_title));
		assertEquals("30%", text(deals.dealsList, 0, R.id.txt_percent));
		ImageView picture = deals.dealsList.getAdapter().getView(0, null, deals.dealsList).findViewById(R.id.img_listingItem1);
		// The picture arrives after the row is built, so the test waits for a drawable instead of
		// asserting at once.
		waitUntil(() -> picture.getDrawable() != null);

		deals.settingsButton.performClick();
		Intent login = shadowOf(deals).getNextStartedActivity();
		assertEquals(LoginPage.class.getName(), login.getComponent().getClassName());
		// A result code of 0 is Activity.RESULT_CANCELED, so the user stays signed out.
		shadowOf(deals).receiveResult(login, 0, null);
		assertEquals("Please login to use this feature.", ShadowToast.getTextOfLatestToast());

		// Signed in from there, the categories follow and narrow the list.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u16").commit();
		shadowOf(deals).receiveResult(login, Activity.RESULT_OK, null);
		// The intent is peeked, not removed, before next takes the category screen, so it can be
		// replayed into deals once that screen finishes.
		Intent open = shadowOf(deals).peekNextStartedActivityForResult().intent;
		DealsCategory categories = next(deals, DealsCategory.class);
		waitUntil(() -> categories.adapter != null);
		((AttractionItem) categories.adapter.getItem(0)).setSelected(true);
		categories.doneButton.performClick();
		waitUntil(categories::isFinishing);
		shadowOf(deals).receiveResult(open, 222, null);
		waitUntil(() -> deals.dealsList.getAdapter().getCount() == 1);
		assertEquals("Half price spa day", text(deals.dealsList, 0, R.id.txt_title));
	}
}
