/*
 * Builds the single-place map with a venue's coordinates, name and address passed as extras, and
 * with the user's position set in Global. It checks the venue's marker and the address line of its
 * info window. It checks that the camera bounds span the user and the venue, and that the back
 * button closes the screen.
 */
package com.sydalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimefen.R;
import com.google.android.gms.maps.model.Marker;
import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** The single-place map that the details screens open. */
public class SingleMapActivityTest extends AppTestCase {

	@Test
	public void showsYouAndTheVenue() {
		Global.latitude = "28.6139";
		Global.longitude = "77.2090";
		// The extras that the details screens' map buttons hand over.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleMapActivity.class);
		intent.putExtra("Lat", "28.6315");
		intent.putExtra("Lon", "77.2167");
		intent.putExtra("Name", "Spice Route");
		intent.putExtra("Add", "Janpath Road");
		SingleMapActivity map = Robolectric.buildActivity(SingleMapActivity.class, intent).setup().visible().get();
		// The test reads the venue as the second marker, with the user's position at index 0.
		waitUntil(() -> map.map != null && map.map.markers.size() >= 2);
		Marker venue = map.map.markers.get(1);
		assertEquals("Spice Route", venue.getTitle());
		assertEquals(28.6315, venue.getPosition().latitude, 1e-9);
		// The second child of the info window holds the address.
		LinearLayout window = (LinearLayout) map.map.infoWindowAdapter.getInfoContents(venue);
		assertEquals("Janpath Road", ((TextView) window.getChildAt(1)).getText().toString());
		// Once laid out, the camera takes in both points.
		waitUntil(() -> map.map.camera != null);
		// The venue at 28.6315 lies north of the user at 28.6139, so it gives the northeast
		// latitude; the user at 77.2090 lies west of the venue at 77.2167, so the user gives the
		// southwest longitude.
		assertEquals(28.6315, map.map.camera.bounds.northeast.latitude, 1e-9);
		assertEquals(77.2090, map.map.camera.bounds.southwest.longitude, 1e-9);
		map.findViewById(R.id.btn_back).performClick();
		assertTrue(map.isFinishing());
	}
}
