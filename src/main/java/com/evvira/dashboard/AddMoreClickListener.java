/*
 * Starts a SaveAddMoreTask for the given AddMore activity on each click, with no parameters.
 */
package com.evvira.dashboard;

import android.view.View;

class AddMoreClickListener implements View.OnClickListener {

	final AddMore activity;

	AddMoreClickListener(AddMore addmore) {
		this.activity = addmore;
	}

	public void onClick(View v) {

		new SaveAddMoreTask(activity).execute(new Void[0]);
	}

}
