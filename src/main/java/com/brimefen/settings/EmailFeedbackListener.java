/*
 * Opens an email composer for feedback. It logs a tracking event, then builds an HTML signature
 * naming the app. It sends an ACTION_SEND intent addressed to the team with the app name as
 * subject, and shows a toast when no installed app can handle the intent.
 */
package com.brimefen.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.brimefen.R;

class EmailFeedbackListener implements View.OnClickListener {
	final Feedback feedback;

	EmailFeedbackListener(Feedback feedback) {
		this.feedback = feedback;
	}

	public void onClick(View v) {
		feedback.logTrackEvent("MyStuff_Feedback_Email", "Clicked", "");
		final StringBuffer buff = new StringBuffer();
		buff.append("<br><BR>sent from " + feedback.appName
				+ " Android app<br>");
		buff.append("www.guideapp.example");
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "team@guideapp.example" });
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				feedback.appName);
		// The message/rfc822 type limits the chooser to apps that handle email.
		intent.setType("message/rfc822");
		// Html.fromHtml turns the br tags into line breaks in the plain body text.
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
