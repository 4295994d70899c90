package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brimefen.Info;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

public class DetailMeListTest extends AppTestCase {

	@Test
	public void venueTripsButtonListsMyListsAndPicksOne() {
		AllListTest.signIn("101");
		Intent venue = new Intent(RuntimeEnvironment.getApplication(), Info.class)
				.putExtra("Mcw_Master_Id", "1003").putExtra("Name", "Indian Coffee House");
		Info info = Robolectric.buildActivity(Info.class, venue).setup().get();
		info.findViewById(R.id.trips).performClick();
		DetailMeList mine = next(info, DetailMeList.class);
		ListView list = mine.listView;
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertTrue(rowShown(list));
		assertEquals("Weekend Markets", text(list, 0, R.id.list_name));
		assertEquals("Lassi Trail", text(list, 2, R.id.list_name));
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("T1004", shadowOf(mine).getResultIntent().getStringExtra("tripId"));
	}
}
