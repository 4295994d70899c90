/*
 * Starts the friend list activity from the all-lists screen on each click, expecting no result
 * back.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

/*
 * Friend list
 */
class FriendListClickListener implements View.OnClickListener {

	final AllList allList;

	FriendListClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(View v) {

		Intent i = new Intent(allList, FriendList.class);
		allList.startActivity(i);

	}
}
