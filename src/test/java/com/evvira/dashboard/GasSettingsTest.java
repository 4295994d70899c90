package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.brimefen.LoginPage;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The fuel type that the gas tile shows: saved for a signed-in user only. */
public class GasSettingsTest extends AppTestCase {

	/** The settings that the gas prices' Settings button opens for a signed-in user. */
	static GasSettings open(GasPrices gas) {
		// Only a signed-in user gets the settings here; without a userid this click opens the
		// login page instead.
		gas.settingsButton.performClick();
		return loaded(next(gas, GasSettings.class));
	}

	/**
	 * The fuel type list fills after the screen shows, so callers must wait for its adapter before
	 * reading categoryList.
	 */
	static GasSettings loaded(GasSettings settings) {
		ListView types = (ListView) settings.findViewById(R.id.list_category);
		waitUntil(() -> types.getAdapter() != null);
		return settings;
	}

	@Test
	public void chosenFuelTypeIsSavedForTheUser() {
		GasPrices gas = GasPricesTest.open();
		// Without a user the login page comes first; back from it still signed out, no settings.
		gas.settingsButton.performClick();
		// Peeking leaves the login request in place; the intent is kept so that results can be
		// handed back to gas for it later.
		Intent login = shadowOf(gas).peekNextStartedActivityForResult().intent;
		// Its Login asks for the account, with a community joined as on every dashboard screen.
		next(gas, LoginPage.class).findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please login to continue.", dialogTitle());
		shadowOf(gas).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertEquals("Please login to use this feature.", ShadowToast.getTextOfLatestToast());

		// The userid is written before the OK result, so the result handler finds a signed-in user
		// and opens the settings.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u7").commit();
		shadowOf(gas).receiveResult(login, Activity.RESULT_OK, null);
		GasSettings settings = loaded(next(gas, GasSettings.class));
		assertEquals(4, settings.categoryList.getAdapter().getCount());
		// With nothing saved yet, the first fuel type is the checked one.
		assertEquals(0, settings.categoryList.getCheckedItemPosition());
		settings.categoryList.setItemChecked(3, true);
		settings.doneButton.performClick();
		waitUntil(settings::isFinishing);
		// 333 is the result code that Done leaves on the settings screen.
		assertEquals(333, shadowOf(settings).getResultCode());
		// A fresh settings screen, so the check on row 3 can only come from the saved choice.
		settings = open(gas);
		assertEquals("Diesel", settings.categoryList.getAdapter().getItem(3));
		assertTrue(settings.categoryList.isItemChecked(3));
	}
}
