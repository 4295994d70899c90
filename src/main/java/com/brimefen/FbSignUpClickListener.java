/*
 * When its view is tapped, this starts the FBSignUp screen on top of the sign-up page it was
 * given.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Facebook sign-up.
 */
class FbSignUpClickListener implements View.OnClickListener {
	final AppSignUp page;

	FbSignUpClickListener(AppSignUp signUpPage) {
		page = signUpPage;
	}

	@Override
	public void onClick(View v) {
		page.startActivity(new Intent(page, FBSignUp.class));
	}
}
