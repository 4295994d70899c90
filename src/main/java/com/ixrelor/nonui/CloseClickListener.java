/*
 * Dismisses the adapter's popupWindow on click. Any exception, for example from a popup that was
 * never created, is printed and ignored.
 */
package com.ixrelor.nonui;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
	final ShowtimesListAdapter theatreAdapter;

	CloseClickListener(ShowtimesListAdapter theatreAdapter) {
		this.theatreAdapter = theatreAdapter;
	}

	public void onClick(View v) {
		try {
			theatreAdapter.popupWindow.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
