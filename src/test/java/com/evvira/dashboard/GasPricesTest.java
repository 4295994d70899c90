package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brimefen.CityGuideTest;
import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

import org.junit.Test;

import testing.AppTestCase;

/** The gas stations near the user with their prices, as the dashboard's gas tile opens them. */
public class GasPricesTest extends AppTestCase {

	/** The gas prices that the gas tile of the dashboard, as a new user reaches it, opens, loaded. */
	static GasPrices open() {
		// The dashboard as a new user reaches it, with no user id saved.
		DashboardActivity dashboard = CityGuideTest.dashboard();
		DashboardActivityTest.tile(dashboard, "Regular").performClick();
		GasPrices gas = next(dashboard, GasPrices.class);
		ListView list = (ListView) gas.findViewById(R.id.list_gas);
		waitUntil(() -> list.getAdapter() != null);
		return gas;
	}

	@Test
	public void listsTheNearestStationsAndOpensOne() {
		GasPrices gas = open();
		ListView list = (ListView) gas.findViewById(R.id.list_gas);
		// The five stations nearest the user.
		assertEquals(5, list.getAdapter().getCount());
		assertTrue(shown(gas.findViewById(R.id.btnSettings)));
		// Rows are numbered from 1, so row 1 shows "2".
		assertEquals("2", DashboardActivityTest.text(list.getAdapter().getView(1, null, list), R.id.txt_num));
		list.performItemClick(null, 1, 1);
		next(gas, GasDetails.class);
		// The tap makes the chosen station, an AttractionItem, the Global.locationState.
		assertEquals("HP Barakhamba Road", ((AttractionItem) Global.locationState).getName());
	}
}
