/*
 * Handles a pick in the second refine list. index selects the timeList entry, whose options give
 * selectedTime and whose choices give the shown label, both at the clicked position.
 */
package com.brimefen;

import android.view.View;
import android.widget.AdapterView;

 class SubItemClickListener implements AdapterView.OnItemClickListener {
	final DetailsPage3 page;
	final int index;

	 SubItemClickListener(DetailsPage3 page, int index) {
		this.page = page;
		this.index = index;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		page.selectedTime = (String) page.timeList.get(index)
				.getOptions().get(position);
		page.defaultChoiceTwo.setText(page.timeList
				.get(index).getChoices().get(position));
	}

}
