/*
 * Closes the owning place-list screen by finishing it when the attached view is tapped.
 */
package com.brimefen.settings;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
	final AddMyPlaceList      activity;
	CloseClickListener(AddMyPlaceList      rl)
	{
		activity=rl;
	}
	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
}
