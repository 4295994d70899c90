/*
 * Shares the app through an email-type intent. It logs a tracking event and builds an HTML message
 * holding a recommendation, a download link and the app name. It sends the message with
 * ACTION_SEND and shows a toast when no installed app can handle the intent.
 */
package com.brimefen.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.brimefen.R;

class ShareAppListener implements View.OnClickListener {
	final Feedback feedback;

	ShareAppListener(Feedback feedback) {
		this.feedback = feedback;
	}

	public void onClick(View v) {
		feedback.logTrackEvent("MyStuff_Feedback_Share", "Clicked", "");
		final StringBuffer buff = new StringBuffer();
		buff.append("<p>").append("I'm using GuideApp India and it's awesome!");
		buff.append("<br><br>Get it for Android here:<br>")
				.append("https://guideapp.example/android");
		buff.append("<br><br>sent from " + feedback.appName
				+ " Android app<br>");
		buff.append("www.guideapp.example");
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		// Unlike the feedback intent, no EXTRA_EMAIL is set, so the user chooses the recipients.
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Check out this app " + feedback.appName);
		intent.setType("message/rfc822");
		// Html.fromHtml converts the p and br markup into formatted text for the message body.
		intent.putExtra(android.content.Intent.EXTRA_TEXT,
				Html.fromHtml(buff.toString()));
		try {
			feedback.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(feedback, R.string.toast_msg_no_email_client,
					Toast.LENGTH_SHORT).show();
		}
	}
}
