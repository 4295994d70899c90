package com.brimefen;

import android.view.View;

/** Back button of the metro map: closes it. */
class MetroMapCloseListener implements View.OnClickListener {
	final MetroMap page;

	MetroMapCloseListener(MetroMap page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Finishing returns to the screen that opened the map.
		page.finish();
	}
}
