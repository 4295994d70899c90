package com.brimefen.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

/**
 * Opens the app's store page for a review, or the store's web page in DivumWebView when no app
 * handles market links.
 */
class FeedbackReviewListener implements View.OnClickListener {
	final Feedback feedback;

	FeedbackReviewListener(Feedback feedback) {
		this.feedback = feedback;
	}

	public void onClick(View v) {
		feedback.logTrackEvent("MyStuff_Feedback_Review", "Clicked", "");
		try {
			feedback.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + feedback.getPackageName())));
		} catch (ActivityNotFoundException e) {
			Intent i = new Intent(feedback, DivumWebView.class);
			Bundle extras = new Bundle();
			extras.putString("url", "https://play.google.com/store/apps/details?id=" + feedback.getPackageName());
			extras.putString("heading", "REVIEW US");
			i.putExtras(extras);
			feedback.startActivity(i);
		}
	}
}
