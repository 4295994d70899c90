/*
 * Switches the all-lists screen to the friends tab. It resets paging and the item list, restyles
 * the four selector tabs and the header, and shows the invite button. A logged-in user then gets
 * the friends' lists fetched through FetchListsTask; with no user id, the login screen is started
 * for a result instead.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimefen.LoginPage;
import com.brimefen.R;

class FriendsTabClickListener implements View.OnClickListener {

	final AllList allList;

	FriendsTabClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(View v) {

		// Mode 4 marks the friends tab. Paging restarts at page 1 with 10 items, and the old items
		// are cleared before the fetch adds new ones.
		allList.listMode = 4;
		allList.pageLimit = 10;
		allList.items.clear();
		allList.page = 1;
		allList.findViewById(R.id.edit).setVisibility(View.GONE);
		allList.findViewById(R.id.filter).setVisibility(View.GONE);
		allList.findViewById(R.id.sort).setVisibility(View.GONE);

		allList.findViewById(R.id.selectorall).setBackgroundResource(
				R.color.all);
		allList.findViewById(R.id.selectorme).setBackgroundResource(R.color.me);
		allList.findViewById(R.id.selectorfriends).setBackgroundResource(
				R.color.listfriends_active);
		allList.findViewById(R.id.invitefriends).setVisibility(View.VISIBLE);
		allList.findViewById(R.id.selectorbook).setBackgroundResource(
				R.color.bookmarks);
		((TextView) allList.findViewById(R.id.listheader))
				.setText("FRIENDS LIST");

		if (allList.userId != null && allList.userId.length() != 0) {
			allList.findViewById(R.id.listscreen).setVisibility(View.VISIBLE);
			allList.listView.setVisibility(View.VISIBLE);
			allList.findViewById(R.id.loginsection).setVisibility(View.GONE);

			// The user id is sent twice, as Userid and as fb_id. This request carries no page or
			// limit parameter, unlike the own-lists request.
			String url = "http://triplists.example/lists_new/getFriendsTrips.php?city=" + allList.city + "&Userid="
					+ allList.userId + "&AccessToken=" + allList.accessToken
					+ "&device_id=" + allList.getSavedDeviceId()
					+ "&app_name=TownGuide-India&app_version=V3&fb_id="
					+ allList.userId;

			new FetchListsTask(allList).execute(url);

		} else {
			Intent i = new Intent(allList, LoginPage.class);
			Bundle b = new Bundle();
			b.putBoolean("waitingForResult", true);
			i.putExtras(b);
			i.putExtra("type", "friend");
			allList.startActivityForResult(i, allList.loginRequestCode);

		}
	}
}
