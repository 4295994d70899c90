/*
 * Touch filter for each package row's image WebView. Move events are consumed so the WebView never
 * scrolls, while down, up and other actions return false and reach it as usual.
 */
package com.brimefen.tourism;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchListener implements View.OnTouchListener{
	final TourPackagesAdapter adapter;
	
	MoveTouchListener(TourPackagesAdapter adapter){
		this.adapter = adapter;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_MOVE) {
			return true; // disable scrolling
	    }
	    else {
	        return false; // no disable scrolling
	    }
	}
}
