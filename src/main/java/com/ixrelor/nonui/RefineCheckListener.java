package com.ixrelor.nonui;

import android.widget.CompoundButton;

/**
 * Handles a checkbox click for a row of a CategoryAdapter list; the button tag holds the row index
 * as a decimal string.
 */
class RefineCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CategoryAdapter adapter;

	RefineCheckListener(CategoryAdapter categoryadapter) {
		adapter = categoryadapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		try {
			int i = Integer.parseInt(compoundbutton.getTag().toString());

			// In single-choice mode, row 0 acts as "All": ticking it clears every other row first.
			if (i == 0 && adapter.singleChoice) {
				for (int j = 0; j < adapter.items.size(); j++) {
					((AttractionItem) adapter.items.get(j)).setSelected(false);
				}

				((AttractionItem) adapter.items.get(0)).setSelected(flag);

				if (adapter.selectionLabel != null && flag) {
					adapter.selectionLabel.setText("All");
				}

				adapter.refresh();
			} else {
				((AttractionItem) adapter.items.get(i)).setSelected(flag);

				// Picking any other row while "All" is set clears "All" so the two are never
				// selected together.
				if (((AttractionItem) adapter.items.get(0)).isSelected() && adapter.singleChoice) {
					((AttractionItem) adapter.items.get(0)).setSelected(false);

					if (i < 5) {
						adapter.refresh();
					}
				}

				if (adapter.selectionLabel != null) {
					String s = "";
					int k = 0;

					// The label shows the name of the first selected row, with ".." appended
					// when more than one is selected.
					for (int index = 0; index < adapter.items.size(); index++) {
						if (((AttractionItem) adapter.items.get(index)).isSelected()) {
							if (k < 1) {
								s = ((AttractionItem) adapter.items.get(index)).getName();
							}
							k++;
						}
					}

					s = (new StringBuilder(String.valueOf(s))).append(k <= 1 ? "" : "..").toString();

					// With nothing selected, or a first match whose name is two characters or
					// fewer, the label falls back to "Choose".
					if (s.length() <= 2) {
						s = "Choose";
					}

					adapter.selectionLabel.setText(s);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
