package com.brimefen;

import android.view.View;

class CityChangeListener implements View.OnClickListener {
	final Citychange cc;

	CityChangeListener(Citychange c) {
		cc = c;
	}

	/**
	 * Hides the close control and shows the clear control for the recents list.
	 */
	public void onClick(View v) {
		cc.closeRecents.setVisibility(View.GONE);
		cc.clearRecents.setVisibility(View.VISIBLE);
	}
}
