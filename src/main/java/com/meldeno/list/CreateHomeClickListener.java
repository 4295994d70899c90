/*
 * Opens CityGuide on top of CreateNewList when the attached view is clicked; CreateNewList is not
 * finished.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CreateHomeClickListener implements View.OnClickListener{

	final CreateNewList createNewList;
	
	CreateHomeClickListener(CreateNewList list){
		createNewList = list;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(createNewList,
				CityGuide.class);
		createNewList.startActivity(intent);
	}

}
