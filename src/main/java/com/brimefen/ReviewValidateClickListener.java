/*
 * Stores the trimmed review on the page and starts ReviewPostTask only when it has at least two
 * characters; shorter text gets a toast.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

class ReviewValidateClickListener implements View.OnClickListener {

	final Nah_ReviewPage page;

	ReviewValidateClickListener(Nah_ReviewPage nahReviewPage) {
		page = nahReviewPage;
	}

	@Override
	public void onClick(View v) {
		page.reviewText = page.reviewInput.getText().toString().trim();
		if(page.reviewText.length()>1){
			new ReviewPostTask(page).execute();
		}
		else{
			Toast.makeText(page.getApplication(), "Please enter valid message", Toast.LENGTH_SHORT).show();
		}
	}
}
