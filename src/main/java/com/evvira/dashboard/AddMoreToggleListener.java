package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.nonui.AddMoreItem;

/**
 * Adds the tapped widget to the dashboard or takes it off; the row's tag holds its position.
 */
class AddMoreToggleListener implements View.OnClickListener {
	final AddMoreAdapter adapter;

	AddMoreToggleListener(AddMoreAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the row position as text, e.g. "3", which is parsed back to an index into
		// items.
		AddMoreItem item = (AddMoreItem) adapter.activity.items.get(Integer.parseInt(v.getTag().toString()));
		// Anything other than "Y", in any case, becomes "Y".
		item.setSelected(item.getSelected().equalsIgnoreCase("Y") ? "N" : "Y");
		adapter.notifyDataSetChanged();
	}
}
