/*
 * When clicked, restarts AllList's paging at page 1 and opens its dialog 1.
 */
package com.meldeno.list;

import android.view.View;

class SortClickListener implements android.view.View.OnClickListener{

	final AllList allList;
	
	SortClickListener(AllList allList){
		this.allList = allList;
	}
	
	@Override
	public void onClick(View v) {
		allList.page = 1;
		allList.showDialog(1);
	}

}
