package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimefen.LoginPage;
import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/**
 * The dashboard's deals: the city's featured deals nearest first; the settings ask for a login,
 * and the categories picked there narrow the list.
 */
public class DealsTest extends AppTestCase {

	/** The deals that the dashboard's deals tile opens. */
	static Deals loaded(DashboardActivity dashboard, int count) {
		DashboardActivityTest.tile(dashboard, "Two for one thali").performClick();
		Deals deals = next(dashboard, Deals.class);
		waitUntil(() -> deals.dealsList.getAdapter() != null && deals.dealsList.getAdapter().getCount() == count);
		return deals;
	}

	@Test
	public void featuredDealsAndCategoriesPickedForThem() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "").commit();
		DashboardActivity dashboard = DashboardActivityTest.open();
		// With no position saved the app is at Connaught Place: the cinema is nearest.
		Deals deals = loaded(dashboard, 3);
		View first = deals.dealsList.getAdapter().getView(0, null, deals.dealsList);
		assertEquals("Two movie tickets", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
		ImageView picture = first.findViewById(R.id.img_listingItem1);
		waitUntil(() -> picture.getDrawable() != null);

		deals.settingsButton.performClick();
		Intent login = shadowOf(deals).getNextStartedActivity();
		assertEquals(LoginPage.class.getName(), login.getComponent().getClassName());
		shadowOf(deals).receiveResult(login, 0, null);
		assertEquals("Please login to use this feature.", ShadowToast.getTextOfLatestToast());

		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u16").commit();
		Deals shown = loaded(dashboard, 3);
		shown.settingsButton.performClick();
		Intent open = shadowOf(shown).peekNextStartedActivityForResult().intent;
		DealsCategory categories = next(shown, DealsCategory.class);
		waitUntil(() -> categories.adapter != null);
		((AttractionItem) categories.adapter.getItem(0)).setSelected(true);
		categories.doneButton.performClick();
		waitUntil(categories::isFinishing);
		shadowOf(shown).receiveResult(open, 222, null);
		waitUntil(() -> shown.dealsList.getAdapter().getCount() == 1);
		assertEquals("Half price spa day", ((TextView) shown.dealsList.getAdapter().getView(0, null, shown.dealsList).findViewById(R.id.txt_title)).getText().toString());
	}
}
