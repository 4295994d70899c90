/*
 * Switches AllList to its bookmarks view when clicked. It resets paging and the item list, hides
 * controls not used there and highlights the bookmarks selector. It then loads bookmarked lists
 * through FetchListsTask, or sends a user without an id to the login screen.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimefen.LoginPage;
import com.brimefen.R;

class BookmarksClickListener implements android.view.View.OnClickListener{

	final AllList allList;
	
	BookmarksClickListener(AllList allList){
		this.allList = allList;
	}
	
	@Override
	public void onClick(View v) {
		// mode 5 shows the user's bookmarked lists
		allList.listMode = 5;
		// Paging restarts at page 1 with ten per page, and items is cleared so the previous mode's
		// rows are not shown while the fetch runs.
		allList.pageLimit = 10;
		allList.page = 1;
		allList.items.clear();
		allList.findViewById(R.id.edit).setVisibility(View.GONE);
		allList.findViewById(R.id.filter).setVisibility(View.GONE);
		allList.findViewById(R.id.sort).setVisibility(View.GONE);
		// Each selector gets its resting color; only the bookmarks selector gets its active color.
		allList
				.findViewById(R.id.selectorall)
				.setBackgroundResource(R.color.all);
		allList
				.findViewById(R.id.selectorme)
				.setBackgroundResource(R.color.me);
		allList
				.findViewById(R.id.selectorfriends)
				.setBackgroundResource(R.color.friends);
		allList
				.findViewById(R.id.selectorbook)
				.setBackgroundResource(R.color.listbookmarks_active);
		allList.findViewById(R.id.invitefriends).setVisibility(View.GONE);
		((TextView) allList.findViewById(R.id.listheader))
				.setText("BOOKMARKS");
		// A null or empty userId is handled as not logged in.
		if (allList.userId != null && allList.userId.length() != 0) {
			allList.findViewById(R.id.listscreen).setVisibility(View.VISIBLE);
			allList.listView.setVisibility(View.VISIBLE);
			allList.findViewById(R.id.loginsection).setVisibility(
					View.GONE);

			allList.url = "http://api.example/lists_new/trip_bookmark/getBookmarkTrips.php?fb_id="
					+ allList.userId
					+ "&Userid="
					+ allList.userId
					+ "&AccessToken="
					+ allList.accessToken
					+ "&page=1&limit="
					+ allList.pageLimit + "&city="+allList.city;
			new FetchListsTask(allList).execute(allList.url);
		} else {
			// LoginPage is started for a result with loginRequestCode, carrying the
			// waitingForResult flag and the "type" extra "book".
			Intent intent = new Intent(allList, LoginPage.class);
			Bundle extras = new Bundle();
			extras.putBoolean("waitingForResult", true);
			intent.putExtras(extras);
			intent.putExtra("type", "book");
			allList.startActivityForResult(intent,
					allList.loginRequestCode);
		}
	}

}
