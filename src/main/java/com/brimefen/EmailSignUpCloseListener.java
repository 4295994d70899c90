/*
 * Closes the email sign-up screen by finishing its activity when the view is clicked.
 */
package com.brimefen;

import android.view.View;

class EmailSignUpCloseListener implements View.OnClickListener {

	private final EmailSignUp page;

	EmailSignUpCloseListener(EmailSignUp emailSignUp) {
		this.page = emailSignUp;
	}

	public void onClick(View v) {

		page.finish();

	}

}
