/*
 * Click handler whose only work is to finish the Read_Review activity it was built with.
 */
package com.brimefen;

import android.view.View;

/**
 * Closes the reviews screen.
 */
class ReadReviewFinishListener implements View.OnClickListener {
	final Read_Review page;

	ReadReviewFinishListener(Read_Review page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.finish();
	}
}
