/*
 * Closes the DetailsPage3 activity on click.
 */
package com.brimefen;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final DetailsPage3 page;

	FinishClickListener2(DetailsPage3 page) {
		this.page = page;
	}

	public void onClick(View view) {
		page.finish();
	}

}
