/*
 * Stores the trimmed review on the page and starts ReviewPostTask at once, with no check on its
 * length.
 */
package com.brimefen;

import android.view.View;

class SubmitReviewClickListener implements View.OnClickListener {

	final Nah_ReviewPage page;

	SubmitReviewClickListener(Nah_ReviewPage nahReviewPage) {
		page = nahReviewPage;
	}

	@Override
	public void onClick(View v) {
		page.reviewText = page.reviewInput.getText().toString().trim();
		new ReviewPostTask(page).execute();
	}
}
