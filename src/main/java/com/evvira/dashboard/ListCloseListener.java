/*
 * Click handler that finishes the TrendingList activity it holds, closing the list screen.
 */
package com.evvira.dashboard;

import android.view.View;

class ListCloseListener implements View.OnClickListener {
	final TrendingList list;

	ListCloseListener(TrendingList list) {
		this.list = list;
	}

	@Override
	public void onClick(View view) {
		list.finish();
	}
}
