/*
 * Signs a user in by writing a userid into the "MCW" shared preferences, opens the dashboard's
 * deals, then opens the category screen through open, ticks the second category and presses Done.
 * The finished screen's result is then handed to the deals activity by hand, which narrows its
 * list to one deal. A second open checks that the pick was kept. open must run after the deals
 * list has loaded, since it clicks the deals' Settings button and then waits for the category
 * adapter.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** The user's deal categories are saved and come back checked. */
public class DealsCategoryTest extends AppTestCase {

	/** The categories that the dashboard's deals' Settings button opens for the signed-in user. */
	static DealsCategory open(Deals deals) {
		deals.settingsButton.performClick();
		DealsCategory categories = next(deals, DealsCategory.class);
		// The adapter is filled after the screen starts, so waiting for it keeps callers from
		// reading a null list.
		waitUntil(() -> categories.adapter != null);
		return categories;
	}

	@Test
	public void savedCategoriesComeBackChecked() {
		// Written before the dashboard opens, so Settings goes straight to the categories; with an
		// empty userid it starts LoginPage instead.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u15").commit();
		Deals deals = DealsTest.loaded(DashboardActivityTest.open(), 3);
		DealsCategory categories = open(deals);
		assertEquals(3, categories.adapter.getCount());
		assertEquals("Beauty & Spa", ((AttractionItem) categories.adapter.getItem(0)).getName());
		((AttractionItem) categories.adapter.getItem(1)).setSelected(true);
		categories.doneButton.performClick();
		waitUntil(categories::isFinishing);
		// 222 is the code the category screen must finish with, and the same code is then replayed
		// into deals.
		assertEquals(222, shadowOf(categories).getResultCode());
		// The deals shown are those of the chosen category.
		shadowOf(deals).receiveResult(new Intent(deals, DealsCategory.class), 222, null);
		waitUntil(() -> deals.dealsList.getAdapter().getCount() == 1);
		assertEquals("Thali lunch for two", ((TextView) deals.dealsList.getAdapter().getView(0, null, deals.dealsList).findViewById(R.id.txt_title)).getText().toString());

		// A fresh category screen must show item 1 ticked and item 0 not, so the choice outlives
		// the screen that made it.
		DealsCategory again = open(deals);
		assertTrue(((AttractionItem) again.adapter.getItem(1)).isSelected());
		assertEquals(false, ((AttractionItem) again.adapter.getItem(0)).isSelected());
	}
}
