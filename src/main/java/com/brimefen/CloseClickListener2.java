/*
 * Dismisses the adapter's showtime popup; any exception from dismissing is printed instead of
 * reaching the click dispatch.
 */
package com.brimefen;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener{

	final ShowtimeAdapter adapter;

	CloseClickListener2(ShowtimeAdapter adapter) {
		this.adapter=adapter;
	}

	
	@Override
	public void onClick(View v) {
		try {
			adapter.popup.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
}
