package com.meldeno.list;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

public class FriendListTest extends AppTestCase {

	@Test
	public void friendsTabInvitesFromTheSignedInFriends() {
		AllListTest.signIn("101");
		RuntimeEnvironment.getApplication().getSharedPreferences("twitprefsbangaluru", 0).edit()
				.putBoolean("facebook_id", true).putString("facebook_my_id", "5550001")
				.putString("listuserid", "101").putString("listaccesstoken", "tok101").commit();
		AllList all = AllListTest.open();
		all.findViewById(R.id.friends).performClick();
		assertEquals(View.VISIBLE, all.findViewById(R.id.invitefriends).getVisibility());
		all.findViewById(R.id.invitefriends).performClick();
		FriendList friends = next(all, FriendList.class);
		waitUntil(() -> friends.listView.getAdapter() != null && friends.items.size() == 3);
		View row = friends.listView.getAdapter().getView(1, null, friends.listView);
		assertEquals("Ira Shah", ((TextView) row.findViewById(R.id.name)).getText().toString());
	}
}
