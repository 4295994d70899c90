/*
 * Switches the all-lists screen to the user's own lists. It resets paging and items, shows the
 * edit button, hides filter, sort and invite, and restyles the tabs and header. With a user id it
 * builds allList.url for the first page and starts FetchListsTask; without one, it opens the login
 * screen for a result with type me.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brimefen.LoginPage;
import com.brimefen.R;

class MyListsClickListener implements View.OnClickListener {

	final AllList allList;

	MyListsClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(View v) {

		// Mode 2 marks the own-lists tab. Page 1 with a limit of 10 matches the page and limit
		// values placed in the URL below.
		allList.listMode = 2;
		allList.pageLimit = 10;
		allList.page = 1;

		allList.items.clear();
		allList.findViewById(R.id.edit).setVisibility(View.VISIBLE);

		// offset alternates on each click: from 0 it becomes 1, and from any other value it
		// becomes 0.
		if (allList.offset == 0) {
			allList.findViewById(R.id.selectorme).setBackgroundResource(
					R.color.listme_active);
			allList.offset = 1;
		} else {
			allList.findViewById(R.id.selectorme).setBackgroundResource(
					R.color.me);
			allList.offset = 0;
		}

		allList.findViewById(R.id.filter).setVisibility(View.GONE);
		allList.findViewById(R.id.sort).setVisibility(View.GONE);
		allList.findViewById(R.id.invitefriends).setVisibility(View.GONE);

		allList.findViewById(R.id.selectorall).setBackgroundResource(
				R.color.all);
		allList.findViewById(R.id.selectorme).setBackgroundResource(
				R.color.listme_active);
		allList.findViewById(R.id.selectorfriends).setBackgroundResource(
				R.color.friends);
		allList.findViewById(R.id.selectorbook).setBackgroundResource(
				R.color.bookmarks);
		((TextView) allList.findViewById(R.id.listheader))
				.setText("MY LISTS");

		if (allList.userId != null && allList.userId.length() != 0) {

			allList.listView.setVisibility(View.VISIBLE);
			allList.findViewById(R.id.listscreen).setVisibility(View.VISIBLE);
			allList.findViewById(R.id.loginsection).setVisibility(View.GONE);

			DebugLog.log("city_name view---", "s", allList.city);

			// The URL is kept on allList.url as well as passed to the task. Its page is written as
			// 1 rather than read from allList.page, while the limit comes from pageLimit.
			allList.url = "http://triplists.example/lists_new/gettripsJSON.php?"
					+ "DeviceType=Android&fb_id="
					+ allList.userId
					+ "&Userid="
					+ allList.userId
					+ "&AccessToken="
					+ allList.accessToken
					+ "&city=" + allList.city + "&page=1"
					+ "&limit=" + allList.pageLimit;

			Log.v("Me", "Fetching own lists, page " + allList.page);

			new FetchListsTask(allList).execute(allList.url);

		} else {
			Intent i = new Intent(allList, LoginPage.class);
			Bundle b = new Bundle();
			b.putBoolean("waitingForResult", true);
			i.putExtras(b);
			i.putExtra("type", "me");
			allList.startActivityForResult(i, allList.loginRequestCode);

		}
	}
}
