/*
 * Closes the review page and reports RESULT_CANCELED to the screen that started it for a result.
 */
package com.brimefen;

import android.app.Activity;
import android.view.View;

class CancelReviewClickListener implements View.OnClickListener {

	final Nah_ReviewPage page;

	CancelReviewClickListener(Nah_ReviewPage nahReviewPage) {
		page = nahReviewPage;
	}

	@Override
	public void onClick(View v) {
		page.setResult(Activity.RESULT_CANCELED);
		page.finish();
	}
}
