package com.evvira.dashboard;

import android.os.Handler;
import android.os.Message;

import com.ixrelor.nonui.ListingAdapter2;

/**
 * Shows the headlines loaded so far once a page has arrived.
 */
class HeadlinesHandler extends Handler {
	final Headlines activity;

	HeadlinesHandler(Headlines activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgress();
		// A new adapter over all headlines so far; setSelection then returns to lastPosition
		// instead of the top.
		activity.setListAdapter(new ListingAdapter2(activity, activity, activity.headlines));
		activity.setSelection(activity.lastPosition);
		activity.loading = false;
	}
}
