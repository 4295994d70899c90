/*
 * Opens gas prices through GasPricesTest.open, taps the first station and checks the details
 * screen's name, regular price, amenity rows and map link. The amenities are added after the
 * screen shows, so the test waits for any child before counting three. The map tap must start
 * SingleMapActivity with the station address in its Add extra.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;
import com.sydalio.SingleMapActivity;

import org.junit.Test;

import testing.AppTestCase;

/** A gas station's prices, what it offers besides fuel, and its place on the map. */
public class GasDetailsTest extends AppTestCase {

	@Test
	public void stationShowsPricesAmenitiesAndMap() {
		GasPrices gas = GasPricesTest.open();
		((ListView) gas.findViewById(R.id.list_gas)).performItemClick(null, 0, 0);
		GasDetails details = next(gas, GasDetails.class);
		assertEquals("IndianOil Connaught Place", ((TextView) details.findViewById(R.id.txt_station_name)).getText().toString());
		assertEquals("$94.72", ((TextView) details.findViewById(R.id.txt_reg_price)).getText().toString());
		LinearLayout amenities = (LinearLayout) details.findViewById(R.id.lin_amenities);
		// The first wait is for any child at all; the exact count of three is asserted only
		// afterwards.
		waitUntil(() -> amenities.getChildCount() > 0);
		assertEquals(3, amenities.getChildCount());
		assertEquals("Restroom", ((TextView) amenities.getChildAt(1)).getText().toString());
		details.findViewById(R.id.rel_map).performClick();
		assertEquals("Outer Circle, Connaught Place", next(details, SingleMapActivity.class).getIntent().getStringExtra("Add"));
	}
}
