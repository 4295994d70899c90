package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.sydalio.SingleMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

/** A gas station's prices, what it offers besides fuel, and its place on the map. */
public class GasDetailsTest extends AppTestCase {

	@Test
	public void stationShowsPricesAmenitiesAndMap() {
		// The station that a tap on a gas prices row hands over.
		AttractionItem station = new AttractionItem();
		station.setName("IndianOil Connaught Place");
		station.setAddress("Outer Circle, Connaught Place");
		station.setUnleadPrice("94.72");
		station.setDieselPrice("87.32");
		station.setLatitude("28.6328");
		station.setLongitude("77.2197");
		Global.locationState = station;
		GasDetails details = Robolectric.buildActivity(GasDetails.class).setup().get();
		assertEquals("$94.72", ((TextView) details.findViewById(R.id.txt_reg_price)).getText().toString());
		LinearLayout amenities = (LinearLayout) details.findViewById(R.id.lin_amenities);
		waitUntil(() -> amenities.getChildCount() > 0);
		assertEquals(3, amenities.getChildCount());
		assertEquals("Restroom", ((TextView) amenities.getChildAt(1)).getText().toString());
		details.findViewById(R.id.rel_map).performClick();
		assertEquals("Outer Circle, Connaught Place", next(details, SingleMapActivity.class).getIntent().getStringExtra("Add"));
	}
}
