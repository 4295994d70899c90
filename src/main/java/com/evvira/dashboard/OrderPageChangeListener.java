package com.evvira.dashboard;

import com.ixrelor.view.OnItemSwappedListener;

/**
 * Keeps the widget list in the order that the grid's cells were dragged to.
 */
class OrderPageChangeListener implements OnItemSwappedListener {
	final AddMoreGridOrder activity;

	OrderPageChangeListener(AddMoreGridOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSwapped(int indexOld, int indexNew) {
		// A move, not a swap: [A,B,C,D] moved from 0 to 2 gives [B,C,A,D].
		activity.items.add(indexNew, activity.items.remove(indexOld));
	}
}
