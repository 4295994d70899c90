/*
 * Click handler that calls allList.resetToAllLists on each click and does nothing else.
 */
package com.meldeno.list;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final AllList allList;

	RefreshClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(View v) {

		allList.resetToAllLists();
	}
}
