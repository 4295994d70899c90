package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.LoginPage;

/**
 * Opens the deal categories, which need a signed-in user: without one it opens the login page
 * first (request 789), and the categories follow when it returns signed in.
 */
class DealsActionClickListener implements View.OnClickListener {
	final Deals activity;

	DealsActionClickListener(Deals activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty userId counts as signed out; the login page is started for a result so the
		// categories can follow it.
		if (activity.userId.length() > 0) {
			activity.openCategories();
		} else {
			activity.startActivityForResult(new Intent(activity, LoginPage.class), 789);
		}
	}
}
