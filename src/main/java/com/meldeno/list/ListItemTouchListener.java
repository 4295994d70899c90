/*
 * Touch listener for list thumbnails; every action other than a move returns false, so it goes on
 * to normal handling.
 */
package com.meldeno.list;

import android.view.MotionEvent;
import android.view.View;

class ListItemTouchListener implements android.view.View.OnTouchListener{

	final ListAdapter adapter;
	
	ListItemTouchListener(ListAdapter adapter){
		this.adapter = adapter;
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// consume move events on the thumbnail
		if (event.getAction() == MotionEvent.ACTION_MOVE)
			return true;
		else
			return false;
	}

}
