package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.LoginPage;

/**
 * Opens the event settings, which need a signed-in user: without one it opens the login page first,
 * and the settings follow when it returns signed in.
 */
class LoginOnClickListener implements View.OnClickListener {
	final Events activity;

	LoginOnClickListener(Events activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// userId must not be null; empty means signed out. Events must match request code 789 to
		// open the settings afterwards.
		if (activity.userId.length() > 0) {
			activity.openSettings();
		} else {
			activity.startActivityForResult(new Intent(activity, LoginPage.class), 789);
		}
	}
}
