package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import testing.AppTestCase;

/** The lightning deals board shows three days from today, and again from a picked date. */
public class ESBTest extends AppTestCase {

	@Test
	public void showsTheDaysDealsAndMovesToAPickedDate() {
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "Coffee at 1 rupee").performClick();
		ESB esb = next(dashboard, ESB.class);
		// Nine entries is the full board. The wait after a date change expects the same size.
		waitUntil(() -> esb.eventList.size() == 9);
		Calendar today = Calendar.getInstance();
		// The day of the month is zero-padded to two digits, so the 5th shows "05".
		assertEquals(String.format("%02d", today.get(Calendar.DAY_OF_MONTH)), esb.dateLabel1.getText().toString());
		assertEquals("Coffee at 1 rupee", esb.colorText1.getText().toString());
		assertTrue(shown(esb.colorText1));
		// coffee every day, and pizza or the spa hour
		assertEquals("2 deals", esb.infoLabel1.getText().toString());

		// 2027-03-01 is a Monday: coffee and pizza, then Tuesday: coffee and spa.
		esb.dateButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2027, 2, 1);
		((Button) dialog.findViewById(R.id.btn_done)).performClick();
		// Both conditions are needed: the day label can change before the list is refilled.
		waitUntil(() -> "01".equals(esb.dateLabel1.getText().toString()) && esb.eventList.size() == 9);
		assertEquals("MAR", esb.monthLabel1.getText().toString());
		assertEquals("2 deals", esb.infoLabel1.getText().toString());
		assertEquals("Pizza two for one", esb.colorText2.getText().toString());
		assertEquals("Spa hour at half price", esb.colorText5.getText().toString());
	}
}
