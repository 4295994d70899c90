package com.evvira.dashboard;

import com.ixrelor.view.OnItemRemovedListener;

/**
 * Takes the widget that was dragged away off the dashboard.
 */
class WidgetRemoveListener implements OnItemRemovedListener {
	final AddMoreOrder activity;

	WidgetRemoveListener(AddMoreOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onItemRemoved(int index) {
		activity.items.remove(index);
		// The adapter reads items live, so this refresh shows the removal.
		activity.listAdapter.notifyDataSetChanged();
	}
}
