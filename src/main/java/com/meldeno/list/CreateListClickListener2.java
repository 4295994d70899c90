/*
 * Hides the invite, filter and sort controls and sets listMode to 3, then picks the target screen
 * by whether userId is non-empty.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.LoginPage;
import com.brimefen.R;

/*
 * Opens the new list screen, asking for login first when needed
 */
class CreateListClickListener2 implements View.OnClickListener {

	final AllList allList;

	CreateListClickListener2(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(View v) {
		allList.findViewById(R.id.invitefriends).setVisibility(View.GONE);

		allList.listMode = 3;

		allList.findViewById(R.id.filter).setVisibility(View.GONE);
		allList.findViewById(R.id.sort).setVisibility(View.GONE);

		// A null or empty user id counts as logged out. Otherwise the list view is made visible
		// first.
		if (allList.userId != null && allList.userId.length() != 0) {
			allList.listView.setVisibility(View.VISIBLE);
			Intent i = new Intent(allList, CreateNewList.class);
			allList.startActivity(i);
		} else {
			Intent i = new Intent(allList, LoginPage.class);
			Bundle b = new Bundle();
			b.putBoolean("waitingForResult", true);
			i.putExtras(b);
			i.putExtra("type", "add");
			// Started for a result under loginRequestCode with type add, so the login outcome
			// comes back to the all-lists activity.
			allList.startActivityForResult(i, allList.loginRequestCode);
		}
	}
}
