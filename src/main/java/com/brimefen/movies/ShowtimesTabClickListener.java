/*
 * Returns the session screen to the showtimes tab, reversing DetailTabClickListener. tab becomes
 * 1, the button backgrounds swap back and the detail container hides. The list and both change
 * views are shown, and SessionList.showTab runs last.
 */
package com.brimefen.movies;

import android.view.View;

import com.brimefen.R;

class ShowtimesTabClickListener implements View.OnClickListener {

	final SessionList sessionList;
	ShowtimesTabClickListener(SessionList sl) {
		sessionList = sl;
	}

	@Override
	public void onClick(View v) {
		sessionList.tab=1;
		sessionList.findViewById(R.id.showtimes_button).setBackgroundResource(
				R.drawable.showtimeactive);
		sessionList.findViewById(R.id.detail_button).setBackgroundResource(
				R.drawable.details_m_normal);
		sessionList.findViewById(R.id.detail_container).setVisibility(View.GONE);
		sessionList.getListView().setVisibility(View.VISIBLE);
		sessionList.findViewById(R.id.changetab).setVisibility(View.VISIBLE);
		sessionList.findViewById(R.id.change).setVisibility(View.VISIBLE);
		sessionList.showTab();

	}
}
