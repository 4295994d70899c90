package com.evvira.dashboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ToggleButton;

import com.brimefen.R;
import com.ixrelor.nonui.AddMoreItem;

/**
 * A tap on a cell keeps its widget on the dashboard or takes it off.
 */
class OrderItemSelectListener implements AdapterView.OnItemClickListener {
	final AddMoreGridOrder activity;

	OrderItemSelectListener(AddMoreGridOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AddMoreItem item = (AddMoreItem) activity.items.get(position);
		// Anything but "Y", in any case, counts as unchosen and turns to "Y". The cell stays in
		// the grid, and the save skips "N" items.
		boolean selected = !item.getSelected().equalsIgnoreCase("Y");
		item.setSelected(selected ? "Y" : "N");
		((ToggleButton) view.findViewById(R.id.selected)).setChecked(selected);
	}
}
