package com.evvira.dashboard;

import com.ixrelor.view.OnItemMovedListener;

/**
 * Moves the dragged widget to the place it was dropped on.
 */
class WidgetMoveListener implements OnItemMovedListener {
	final AddMoreOrder activity;

	WidgetMoveListener(AddMoreOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onItemMoved(int indexOld, int indexNew) {
		// indexNew counts in the list after removal: moving 0 to 2 turns [A,B,C] into [B,C,A].
		activity.items.add(indexNew, activity.items.remove(indexOld));
		activity.listAdapter.notifyDataSetChanged();
	}
}
