package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brimefen.LoginPage;
import com.brimefen.R;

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
		DashboardActivityTest.tile(dashboard, "Two for one thali").performClick();
		Deals deals = next(dashboard, Deals.class);
		waitUntil(() -> deals.dealsList.getAdapter() != null && deals.dealsList.getAdapter().getCount() == count);
		return deals;
	}

	@Test
	public void featuredDealsAndTheirSettingsNeedASignIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "").commit();
		DashboardActivity dashboard = DashboardActivityTest.open();
		// With no position saved the app is at Connaught Place: the cinema is nearest.
		Deals deals = loaded(dashboard, 3);
		assertEquals("Two movie tickets", ((TextView) deals.dealsList.getAdapter().getView(0, null, deals.dealsList).findViewById(R.id.txt_title)).getText().toString());

		deals.settingsButton.performClick();
		Intent login = shadowOf(deals).getNextStartedActivity();
		assertEquals(LoginPage.class.getName(), login.getComponent().getClassName());
		shadowOf(deals).receiveResult(login, 0, null);
		assertEquals("Please login to use this feature.", ShadowToast.getTextOfLatestToast());
	}
}
