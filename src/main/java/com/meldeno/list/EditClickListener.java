/*
 * Opens MeAccountSettingPage from AllList when the attached view is clicked; AllList stays open
 * underneath.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.evvira.Me.MeAccountSettingPage;

class EditClickListener implements android.view.View.OnClickListener{

	final AllList allList;
	
	EditClickListener(AllList allList){
		this.allList = allList;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(allList,
				MeAccountSettingPage.class);
		allList.startActivity(intent);
	}

}
