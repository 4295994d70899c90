/*
 * On click, sets the page's isAvailable flag to true and dismisses its refine popup; any exception
 * is only printed.
 */
package com.brimefen;

import android.view.View;

 class DismissClickListener implements View.OnClickListener {
	final DetailsPage3 page;

	  DismissClickListener(DetailsPage3 page) {
		this.page = page;
	}

	public void onClick(View view) {
		try {
			page.isAvailable = true;
			page.refinePopup.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
