package com.brimefen;

import android.content.Intent;
import android.view.View;

/**
 * Opens the review writer for this venue; Read_Review reloads when it returns RESULT_OK.
 */
class ReadReviewClickListener implements View.OnClickListener {
	final Read_Review page;

	ReadReviewClickListener(Read_Review page) {
		this.page = page;
	}

	public void onClick(View v) {
		// An empty user id means nobody is signed in, so a login prompt shows instead.
		if (page.userId.length() > 0) {
			Intent intent = new Intent(page, Nah_ReviewPage.class);
			intent.putExtra("nah", false);
			// The venue id is passed on exactly as this screen received it.
			intent.putExtra("Mcw_Master_Id", page.getIntent().getStringExtra("Mcw_Master_Id"));
			page.startActivityForResult(intent, 1223);
		} else {
			page.showLoginRequired();
		}
	}
}
