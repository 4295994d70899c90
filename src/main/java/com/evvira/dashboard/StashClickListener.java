/*
 * Handles a tap on a trending row's stash button. When the adapter's preferences hold a non-empty
 * userid, it starts a StashTask for that row and holder. Otherwise it opens LoginPage with
 * waitingForResult set to false.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.LoginPage;

class StashClickListener implements View.OnClickListener {

	final TrendingAdapter adapter;
	final int position;
	final TrendingViewHolder holder;

	StashClickListener(TrendingAdapter adapter,
			TrendingViewHolder holder, int position) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void onClick(View v) {

		if (adapter.prefs.getString("userid", "").length() > 0) {

			new StashTask(adapter, holder, position)
					.execute(new Void[0]);

		} else
		// if not logged in
		{
			Intent intent = new Intent();
			intent.setClass(adapter.activity.getApplicationContext(),
					LoginPage.class);

			Bundle bundle = new Bundle();
			bundle.putBoolean("waitingForResult", false);

			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
		}

	}

}
