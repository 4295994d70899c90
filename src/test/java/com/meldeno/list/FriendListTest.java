/*
 * Signs in as user 101 and opens AllList's friends tab, whose invite button must be visible, then
 * follows it to FriendList. There the test waits for three friends, checks that the page stays
 * open and stores a Facebook id in the twitprefsbangaluru preferences, and renders the second row
 * to read its name.
 */
package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Test;

import testing.AppTestCase;

public class FriendListTest extends AppTestCase {

	@Test
	public void friendsTabSignsInToFacebookAndInvitesFromItsFriends() {
		AllListTest.signIn("101");
		AllList all = AllListTest.open();
		all.findViewById(R.id.friends).performClick();
		assertEquals(View.VISIBLE, all.findViewById(R.id.invitefriends).getVisibility());
		all.findViewById(R.id.invitefriends).performClick();
		FriendList friends = next(all, FriendList.class);
		// Waits for both the adapter and all three items, since the list fills in after the page
		// starts.
		waitUntil(() -> friends.listView.getAdapter() != null && friends.items.size() == 3);
		assertFalse(friends.isFinishing());
		assertEquals("5550001", friends.getSharedPreferences("twitprefsbangaluru", 0).getString("facebook_my_id", ""));
		View row = friends.listView.getAdapter().getView(1, null, friends.listView);
		assertEquals("Ira Shah", ((TextView) row.findViewById(R.id.name)).getText().toString());
	}
}
