/*
 * Switches a TrendingList to its all-time feed: it points currentUrl at allUrl, reloads with a
 * fresh TrendingLoadTask, then swaps the two tab images and the heading.
 */
package com.evvira.dashboard;

import android.view.View;

import com.brimefen.R;

class AllTimeClickListener implements View.OnClickListener {
	final TrendingList list;

	AllTimeClickListener(TrendingList list) {
		this.list = list;
	}

	@Override
	public void onClick(View arg0) {
		list.currentUrl = list.allUrl;

		// An AsyncTask instance can execute only once, so each click builds a new one. The task
		// reads currentUrl, so that must be set first.
		list.dealsTask = new TrendingLoadTask(list); 
		list.dealsTask.execute();

		list.allButton.setBackgroundResource(R.drawable.but_trending_alltime_sel);
		list.nowButton.setBackgroundResource(R.drawable.but_trending_now);
		list.headText.setText("ALL TIME TRENDING");
	}
}
