/*
 * Starts the city guide activity from the all-lists screen on each click, with no extras and no
 * result expected.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CityGuideClickListener implements View.OnClickListener {

	final AllList allList;

	CityGuideClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(View v) {

		Intent i = new Intent(allList, CityGuide.class);
		allList.startActivity(i);

	}
}
