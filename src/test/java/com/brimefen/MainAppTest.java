/*
 * Checks that starting the application initialises the shared image loader and makes location
 * ready. It then feeds a simulated GPS fix through the location manager's shadow and checks that
 * Global's static current and last coordinates take the fix's values.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ixrelor.nonui.Global;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

public class MainAppTest extends AppTestCase {

	@Test
	public void startsTheImageLoaderAndKeepsTheDevicesLocationInGlobal() {
		MainApp app = (MainApp) RuntimeEnvironment.getApplication();
		assertTrue(ImageLoader.getInstance().isInited());
		assertTrue(app.isLocationReady());

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(28.6129);
		fix.setLongitude(77.2295);
		fix.setTime(System.currentTimeMillis());
		// The fix carries the current time so it counts as a fresh reading.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Idling runs the location callback, which is delivered on the main thread, before Global
		// is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		// Doubles are compared with a 1e-6 tolerance, far below the four-decimal precision of the
		// fix.
		assertEquals(77.2295, Global.currentLongitude, 1e-6);
		assertEquals(28.6129, Global.currentLatitude, 1e-6);
		assertEquals(28.6129, Global.lastLatitude, 1e-6);
	}
}
