/*
 * Home button handler that finishes the stop list screen, returning to the previous activity.
 */
package com.brimefen.transit;

import android.view.View;

class StopNameBackListener implements View.OnClickListener {

	final StopNameList list;

	StopNameBackListener(StopNameList l)
	{
		list = l;	
	}

	@Override
	public void onClick(View v) {
		list.finish();
	}}
