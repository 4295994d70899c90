/*
 * Switches a TrendingList to its current-trending feed. It sets currentUrl to nowUrl, reloads with
 * a new TrendingLoadTask, selects the now tab image, deselects the all-time one and sets a
 * matching heading.
 */
package com.evvira.dashboard;

import android.view.View;

import com.brimefen.R;

class TrendingNowClickListener implements View.OnClickListener {
	final TrendingList list;
	
	TrendingNowClickListener(TrendingList list) {
		this.list = list;
	}

	@Override
	public void onClick(View view) {
		list.currentUrl = list.nowUrl;

		// The new task reads currentUrl when it runs, so the assignment above must come before
		// execute.
		list.dealsTask = new TrendingLoadTask(list); 
		list.dealsTask.execute();

		list.nowButton.setBackgroundResource(R.drawable.but_trending_now_sel);
		list.allButton.setBackgroundResource(R.drawable.but_trending_alltime);
		list.headText.setText("PLACES TRENDING NOW");
	}
}
