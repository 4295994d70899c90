/*
 * Validates the email sign-up form and, when a network is up, starts SignUpTask. The fields are
 * read into the page's firstName, email and password, which the task later sends. Checks run in
 * the order first name, email, password, so only the first failing one is reported.
 */
package com.brimefen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.ixrelor.nonui.Global;

class EmailSignUpSubmitListener implements View.OnClickListener {

	private final EmailSignUp page;

	EmailSignUpSubmitListener(EmailSignUp emailSignUp) {
		this.page = emailSignUp;
	}

	public void onClick(View v) {

		page.firstName = page.firstNameField.getText().toString().trim();
		page.email = page.emailField.getText().toString().trim();
		// The password is not trimmed, so leading or trailing spaces are kept and a password made
		// only of spaces still passes the length check.
		page.password = page.passwordField.getText().toString();

		if (page.firstName.length() > 0) {

			if (page.email.length() > 0 && Global.isValidEmail(page.email)) {

				if (page.password.length() > 0) {

					ConnectivityManager connManager = (ConnectivityManager) page
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					// Only a connected mobile or Wi-Fi network counts as online. Each
					// getNetworkInfo result is checked for null first, and any other network type
					// leaves this false.
					Boolean isInternetPresent = false;
					if (connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
							&& connManager.getNetworkInfo(
									ConnectivityManager.TYPE_MOBILE)
									.isConnected()) {
						isInternetPresent = true;
					} else if (connManager
							.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
							&& connManager.getNetworkInfo(
									ConnectivityManager.TYPE_WIFI)
									.isConnected()) {
						isInternetPresent = true;
					}

					if (isInternetPresent) {

						SignUpTask signUpTask = new SignUpTask(page);
						signUpTask.execute();

					} else {

						page.showAlert("Please connect to Internet");

					}

				} else {

					page.showToast2("Enter valid password.");

				}

			} else {

				page.showToast2("Enter valid EmailId.");

			}

		} else {

			page.showToast2("First Name should not be empty.");

		}

	}

}
