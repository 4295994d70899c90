/*
 * Applies the refine popup's bank flag choice and reloads the listing. It closes the popup,
 * recomputes radiusParam and rebuilds refineJson, and it refetches only when radiusParam is longer
 * than one character.
 */
package com.brimefen;

import android.view.View;
import android.widget.CheckBox;

class BankFlagListener implements View.OnClickListener {

	 final ListingPage activity;
	final  CheckBox bankFlagCk;

	BankFlagListener(ListingPage activity,CheckBox bankFlagCk) {
		this.activity = activity;
		this.bankFlagCk = bankFlagCk;

	}

	@Override
	public void onClick(View v) {

		activity.requestUrl = "";
		try {

		

			activity.refinePopup.dismiss();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		activity.refineRequested = true;
		activity.computeRadiusParam();
		activity.refineJson = "";


		// Only category type 8 with id "17" adds a filter, Y when the box is checked and N
		// otherwise; any other category keeps an empty refineJson.
		if (activity.categoryType == 8) {
			if (activity.categoryId.equals("17")) {
				if (bankFlagCk.isChecked()) {
					activity.refineJson = "&bank_flag=Y";
				}else{
					activity.refineJson ="&bank_flag=N";
				}
			}
		}
	


		if (activity.radiusParam.length() > 1 ) {

			activity.itemList.clear();
			activity.loadListings();
		}
	}

}
