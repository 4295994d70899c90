package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The fuel type that the gas tile shows: saved for a signed-in user only. */
public class GasSettingsTest extends AppTestCase {

	static GasSettings open() {
		GasSettings settings = Robolectric.buildActivity(GasSettings.class).setup().get();
		ListView types = (ListView) settings.findViewById(R.id.list_category);
		waitUntil(() -> types.getAdapter() != null);
		return settings;
	}

	@Test
	public void chosenFuelTypeIsSavedForTheUser() {
		GasSettings settings = open();
		assertEquals(4, settings.categoryList.getAdapter().getCount());
		assertEquals(0, settings.categoryList.getCheckedItemPosition());
		settings.categoryList.setItemChecked(3, true);
		settings.doneButton.performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Please login to use this feature.", ShadowToast.getTextOfLatestToast());

		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u7").commit();
		settings = open();
		settings.categoryList.setItemChecked(3, true);
		settings.doneButton.performClick();
		GasSettings saved = settings;
		waitUntil(saved::isFinishing);
		assertEquals(333, shadowOf(saved).getResultCode());
		assertEquals("Diesel", open().categoryList.getAdapter().getItem(3));
		assertTrue(open().categoryList.isItemChecked(3));
	}
}
