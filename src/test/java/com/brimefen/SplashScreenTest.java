/*
 * Tests the start-up splash. On a clean start it reads a status answer, sets the Global isFirstRun
 * and isLoading flags, stores a device id once in the MCW preferences and goes on to the city
 * guide. A back press before that answer arrives must leave no activity started. The location
 * prompt is not repeated on a later start, while the no-network dialog holds the splash until the
 * positive button is pressed with a network back. The flags and preferences are static or shared,
 * so tests reset the ones they check before starting.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestCase;

public class SplashScreenTest extends AppTestCase {

	static AlertDialog alert() {
		// Returns whichever dialog was shown last; the cast assumes it is the support-library
		// AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void readsTheStatusKeepsADeviceIdAndMovesOnToTheCityGuide() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MCW", Context.MODE_PRIVATE);
		// Clearing the MCW preferences removes any stored device id and firstload flag, so this
		// run behaves as a first start.
		prefs.edit().clear().commit();
		// Both flags start false, so seeing them true afterwards proves that this run set them.
		Global.isFirstRun = false;
		Global.isLoading = false;
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		next(splash, CityGuide.class);
		assertTrue(splash.isFinishing());
		// The stand-in's status has the movies and deals tiles on.
		assertTrue(Global.isFirstRun);
		assertTrue(Global.isLoading);
		assertFalse(prefs.getBoolean("firstload", true));
		String deviceId = prefs.getString("DeviceID", "");
		// The id itself is the failure message, so a short id shows up in the report.
		assertTrue(deviceId, deviceId.length() > 36);
		// Later starts keep the stored id.
		next(Robolectric.buildActivity(SplashScreen.class).setup().get(), CityGuide.class);
		assertEquals(deviceId, prefs.getString("DeviceID", ""));
	}

	@Test
	public void goingBackBeforeTheStatusArrivesStaysBack() {
		Global.isFirstRun = false;
		// Back while the status that the resumed splash asked for is still on its way.
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().start().postCreate(null).resume().get();
		splash.onBackPressed();
		// the status still arrives, and the splash moves on to nothing
		waitUntil(() -> Global.isFirstRun);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void asksOnceForLocationSettingsAndForANetwork() {
		Context app = RuntimeEnvironment.getApplication();
		// Clearing location_prefs makes the location prompt count as not yet shown.
		app.getSharedPreferences("location_prefs", Context.MODE_PRIVATE).edit().clear().commit();
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setLocationEnabled(false);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals("Location tracking seems to be disabled.", message(alert()));
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The lambda needs an effectively final local, and splash is reassigned below, hence this
		// copy.
		SplashScreen asked = splash;
		waitUntil(() -> shadowOf(asked).peekNextStartedActivity() != null);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

		// Shown once only: the next start goes on, here with no network.
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The mobile network info is kept so it can be put back after both networks are removed.
		NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals("Please connect to Internet.", ((TextView) alert().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
		assertNull(shadowOf(splash).getNextStartedActivity());
		// The network is restored before the positive button is pressed, so the retry finds a
		// connection and proceeds to the city guide.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		next(splash, CityGuide.class);
	}
}
