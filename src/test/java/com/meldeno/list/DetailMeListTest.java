/*
 * Opens a venue's Info screen directly and uses its trips button to pick one of user 101's lists
 * in DetailMeList. The first test checks the three lists and that picking row 0 returns trip id
 * T1004. The second test passes the picked list back to Info and answers the note dialog. It then
 * uses AllListTest to find the venue and its note among the chosen list's places.
 */
package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.brimefen.Info;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
		// Three lists for user 101, and the exact count is the sign that they have loaded.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertTrue(rowShown(list));
		assertEquals("Weekend Markets", text(list, 0, R.id.list_name));
		assertEquals("Lassi Trail", text(list, 2, R.id.list_name));
		list.getAdapter().getView(0, null, list).performClick();
		// Row 0 is Weekend Markets, whose trip id the result carries.
		assertEquals("T1004", shadowOf(mine).getResultIntent().getStringExtra("tripId"));
	}

	@Test
	public void aVenueAddedWithANoteReadsBackOnTheListAsTyped() {
		AllListTest.signIn("101");
		Intent venue = new Intent(RuntimeEnvironment.getApplication(), Info.class)
				.putExtra("Mcw_Master_Id", "1013").putExtra("Name", "Karim's")
				.putExtra("Latitude", "28.6507").putExtra("Longitude", "77.2334");
		Info info = Robolectric.buildActivity(Info.class, venue).setup().get();
		// Waiting for the name first makes sure the venue's details have loaded before a list is
		// picked.
		waitUntil(() -> ((TextView) info.findViewById(R.id.name)).getText().length() > 0);
		info.findViewById(R.id.trips).performClick();
		DetailMeList mine = next(info, DetailMeList.class);
		waitUntil(() -> mine.listView.getAdapter() != null && mine.listView.getAdapter().getCount() == 3);
		mine.listView.getAdapter().getView(2, null, mine.listView).performClick();
		// The result is not delivered on its own, so DetailMeList's own intent is passed as the
		// request, along with its result code and data.
		shadowOf(info).receiveResult(mine.getIntent(), shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
		// Answers the note dialog that Info opens with the given text.
		answerDialog("Kebabs first, then kheer; go after 8");
		waitUntil(() -> "Successfully added to the List".equals(ShadowToast.getTextOfLatestToast()));

		List_details details = AllListTest.details(AllListTest.open(), "Lassi Trail");
		TableLayout places = details.findViewById(R.id.TableLayout01);
		// Karim's is expected as the second place row, at index 1.
		waitUntil(() -> places.getChildCount() == 2);
		View added = places.getChildAt(1);
		assertEquals("Karim's", ((TextView) added.findViewById(R.id.place_name_table)).getText().toString());
		assertEquals("Kebabs first, then kheer; go after 8", ((TextView) added.findViewById(R.id.note_table)).getText().toString());
	}
}
