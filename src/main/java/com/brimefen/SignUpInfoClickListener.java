/*
 * Hands a click on the sign-up info control to the page's photo uploader launcher.
 */
package com.brimefen;

import android.view.View;

class SignUpInfoClickListener implements View.OnClickListener {

	private final EmailSignUp page;

	SignUpInfoClickListener(EmailSignUp emailSignUp) {
		this.page = emailSignUp;
	}

	public void onClick(View v) {

		page.launchPhotoUploader();

	}

}
