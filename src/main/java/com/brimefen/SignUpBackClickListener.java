/*
 * Finishes the sign-up screen when its back control is clicked, printing a debug line first.
 */
package com.brimefen;

import android.view.View;

class SignUpBackClickListener implements View.OnClickListener {

	private final AppSignUp page;

	SignUpBackClickListener(AppSignUp appSignUp) {
		this.page = appSignUp;
	}

	public void onClick(View v) {

		System.out.println("==DY Backkk>>");
		page.finish();

	}

}
