package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** The user's deal categories are saved and come back checked. */
public class DealsCategoryTest extends AppTestCase {

	static DealsCategory open() {
		DealsCategory categories = Robolectric.buildActivity(DealsCategory.class).setup().get();
		waitUntil(() -> categories.adapter != null);
		return categories;
	}

	@Test
	public void savedCategoriesComeBackChecked() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u15").commit();
		DealsCategory categories = open();
		assertEquals(3, categories.adapter.getCount());
		assertEquals("Beauty & Spa", ((AttractionItem) categories.adapter.getItem(0)).getName());
		((AttractionItem) categories.adapter.getItem(1)).setSelected(true);
		categories.doneButton.performClick();
		waitUntil(categories::isFinishing);
		assertEquals(222, shadowOf(categories).getResultCode());

		DealsCategory again = open();
		assertTrue(((AttractionItem) again.adapter.getItem(1)).isSelected());
		assertEquals(false, ((AttractionItem) again.adapter.getItem(0)).isSelected());
	}
}
